/*
 * Draws a thin horizontal divider whose background colour comes from a colour resource resolved
 * through the current context.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun MyDivider(modifier: Modifier, backColor: Int = R.color.dividerColor1) {
    val context = LocalContext.current
    // The caller must pass a modifier; the background is set before the 0.5dp height, so the
    // colour fills the whole thin strip.
    Divider(
        modifier = modifier
            .background(context.getColorForMe(backColor))
            .height(0.5.dp),
    )
}
