/*
 * Material shapes for the theme: 4 dp rounded corners on small and medium components, square large
 * ones.
 */
package com.example.smartswitch.composestuff.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
