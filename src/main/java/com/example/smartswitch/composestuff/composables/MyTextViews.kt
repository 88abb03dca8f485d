/*
 * Four composables wrap Material Text, each with one font resource placed in a single-font
 * FontFamily, and pass text, color, size, modifier and line limit straight through. They share
 * defaults of 18sp and two lines. GetTextStyle returns a TextStyle for callers that style their
 * own text.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.theme.colorText1

/**
 * Only this variant takes a font resource id, so callers can swap the font file and keep the other
 * defaults. The default color is read with colorResource during composition.
 */
@Composable
fun MyRegularTextView(
    modifier: Modifier=Modifier,
    text: String,
    fontSize: TextUnit=18.sp,
    maxLine:Int=2,
    color: Color=colorResource(R.color.textColor1),
    fontFamily :Int=R.font.outfit_regular,
    textAlign: TextAlign?=null
){
    // The FontFamily is rebuilt on every recomposition because it is not wrapped in remember.
    val regularFont = FontFamily(
        Font(fontFamily)
    )
    // With the default maxLine of 2, text longer than two lines is cut off under Text's default
    // overflow.
    Text(text=text,
        fontFamily = regularFont,
        color =color,
        fontSize=fontSize,
        modifier=modifier,
        maxLines =maxLine,
        textAlign = textAlign
    )
}

@Composable
fun MyMediumTextView(
    modifier: Modifier=Modifier,
    text: String,
    fontSize: TextUnit=18.sp,
    maxLine:Int=2,
    color: Color=colorResource(R.color.textColor1),
    textAlign: TextAlign?=null
){
    val mediumFont = FontFamily(
        Font(R.font.outfit_medium)
    )
    Text(text=text,
        fontFamily = mediumFont,
        color =color,
        fontSize = fontSize,
        modifier=modifier,
        maxLines =maxLine,
        textAlign = textAlign
    )
}

@Composable
fun MyBoldTextView(
    modifier: Modifier=Modifier,
    text: String,
    fontSize: TextUnit=18.sp,
    maxLine:Int=2,
    color: Color=colorResource(R.color.textColor1),
    textAlign: TextAlign?=null
){
    val boldFont = FontFamily(
        Font(R.font.outfit_bold)
    )
    Text(text=text,
        fontFamily = boldFont,
        color =color,
        fontSize = fontSize,
        modifier=modifier,
        maxLines =maxLine,
        textAlign = textAlign
    )
}

/**
 * Unlike the other three, this variant has no textAlign parameter, and its default color is the
 * theme constant colorText1 rather than a color resource.
 */
@Composable
fun MyLightTextView(
    modifier: Modifier=Modifier,
    text: String,
    fontSize: TextUnit=18.sp,
    maxLine:Int=2,
    color: Color=colorText1,
){
    val lightFont = FontFamily(
        Font(R.font.outfit_light)
    )
    Text(text=text,
        fontFamily = lightFont,
        color =color,
        fontSize = fontSize,
        modifier=modifier,
        maxLines =maxLine,
    )
}

/**
 * The app font at size sp and weight * 100 (4 regular, 5 medium, 7 bold).
 */
@Composable
fun GetTextStyle(size: Int, weight: Int): TextStyle =
    TextStyle(fontFamily = FontFamily(Font(R.font.outfit_regular)), fontSize = size.sp, fontWeight = FontWeight(weight * 100))
