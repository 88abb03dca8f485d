/*
 * Material Card wrappers that take a colour resource id, resolve it with the context's
 * getColorForMe and always fill the available width. MyTopRoundedCard rounds only the top corners
 * and insets itself 18dp on each side. AuthCard gets the same inset by padding before MyCard adds
 * fillMaxWidth.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun MyCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 3.dp,
    backgroundColor: Int = R.color.backColor1,
    shape: Shape = RoundedCornerShape(16.dp),
    borderStroke: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    content: @Composable () -> Unit
) {
    // The context is read during composition because getColorForMe needs it to turn the resource
    // id into a colour.
    val context = LocalContext.current

    // fillMaxWidth is chained after the caller's modifier, so padding passed in narrows the card
    // instead of being overridden; the default zero-width transparent border draws nothing.
    Card(
        modifier = modifier
            .fillMaxWidth(),// Add fillMaxWidth to the card itself
        shape = shape,
        backgroundColor = context.getColorForMe(backgroundColor),
        border = borderStroke,
        elevation = elevation,
    ) {
        content()
    }
}

@Composable
fun MyTopRoundedCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 3.dp,
    backgroundColor: Int = R.color.backColor1,
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    horizontalPadding: Dp = 18.dp,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Padding comes before fillMaxWidth, so on a 360dp-wide parent the card is 324dp wide with
    // 18dp free on each side.
    Card(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        shape = shape,
        backgroundColor = context.getColorForMe(backgroundColor),
        elevation = elevation
    ) {
        content()
    }
}

/**
 * The main card of a screen: a MyCard with the same side margin as MyTopRoundedCard.
 */
@Composable
fun AuthCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    MyCard(modifier = modifier.padding(horizontal = 18.dp), content = content)
}
