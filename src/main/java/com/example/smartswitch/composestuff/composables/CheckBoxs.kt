/*
 * Draws a tappable checkbox as one of two drawables, fading between them when isChecked changes.
 * It holds no state: a tap sends the negated isChecked to onCheckedChange, and the image changes
 * only once the caller passes the new value back.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

@Composable
fun MyCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    size: Dp = 25.dp,
    selectedImg: Int = R.drawable.checked_blue_icon,
    unSelectedImg: Int = R.drawable.unchecked_icon,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    Crossfade(isChecked, modifier, animationSpec = tween(50), label = "") {
        val painterResource = painterResource(id = if (it) selectedImg else unSelectedImg)
        // Reads the outer isChecked, not it, so both layers of a fade toggle alike, e.g. false
        // sends true.
        val onToggle = remember(onCheckedChange, isChecked) { { onCheckedChange(!isChecked) } }

        Image(
            painterResource, "", modifier = Modifier
                .padding(3.dp)
                .size(size)
                .nonRippleClickable(onClick = onToggle),
        )
    }
}
