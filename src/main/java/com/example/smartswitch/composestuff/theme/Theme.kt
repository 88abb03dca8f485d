/*
 * Wraps composable content in a Material theme built from this package's light palette, typography
 * and shapes.
 */
package com.example.smartswitch.composestuff.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only the background is overridden, to white; every other color keeps the lightColors defaults.
 */
private val LightColorPalette = lightColors(

    background = Color.White

)


@Composable
fun ShopHopComposeProjectTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {

    MaterialTheme(
        colors = LightColorPalette,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
