/*
 * Three clickable button styles in the app's primary colour with the outfit_regular font. Two draw
 * a Text whose modifier chain clips, makes it clickable, fills the background and pads it. The
 * other wraps a Material Button with a fixed height and white content.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

/**
 * Clip comes before clickable and background, so both the press ripple and the fill keep the 10dp
 * rounded corners. Padding comes last, so it sits inside the coloured area.
 */
@Composable
fun MyButtonWithLightBlue(text: String = "btn",modifier: Modifier = Modifier,onBtnClicked:()->Unit = {}){
    // Both colours are looked up through this context with getColorForMe.
    val context = LocalContext.current
    Text(text,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable{
            onBtnClicked()
        }
            .background(color = context.getColorForMe(R.color.primaryColor))
            .padding(horizontal = 10.dp,vertical = 8.dp),
        color = context.getColorForMe(R.color.white),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.outfit_regular))
    )

}

/**
 * The height is appended after the caller's modifier, so btnHeight (45dp by default) sets the
 * button's height even if the caller's modifier also sets one.
 */
@Composable
fun MyButtonBlue(modifier: Modifier = Modifier,text: String = "btn",shape: RoundedCornerShape = RoundedCornerShape(5.dp),btnHeight:Dp = 45.dp,textSize:TextUnit = 14.sp,onBtnClicked: () -> Unit = {}){
    val context = LocalContext.current
    Button(onClick = { onBtnClicked() },
        modifier = modifier.height(btnHeight),
        shape = shape ,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = context.getColorForMe(R.color.primaryColor),
            contentColor = Color.White)) {
        // No colour is set here, so the text takes Color.White from the Button's contentColor.
        Text(text,
            fontSize = textSize,
            fontFamily = FontFamily(Font(R.font.outfit_regular))
        )
    }
}

/**
 * Text on a rounded background in the given colours; the paddings set the space around the text.
 */
@Composable
fun MyButton(
    modifier: Modifier = Modifier,
    txt: String,
    contentColor: Color = Color.White,
    backgroundColor: Color = colorResource(R.color.primaryColor),
    paddingTop: Dp = 10.dp,
    paddingBottom: Dp = 10.dp,
    paddingStart: Dp = 10.dp,
    paddingEnd: Dp = 10.dp,
    onClick: () -> Unit = {}
) {
    // This uses the same modifier order as MyButtonWithLightBlue. With the 10dp defaults, the
    // background reaches 10dp past the text on every side. Centre alignment only shows when the
    // caller's modifier makes the Text wider than its content.
    Text(txt,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .background(color = backgroundColor)
            .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom),
        color = contentColor,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.outfit_regular)),
        textAlign = TextAlign.Center
    )
}
