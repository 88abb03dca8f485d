package com.example.smartswitch.composestuff.theme

import androidx.compose.ui.graphics.Color

/**
 * Opaque black: the leading FF is the alpha byte of the ARGB value.
 */
val colorText1 = Color(0XFF000000)

/**
 * The light tint behind audio artwork, as an ARGB value.
 */
const val maxManageColor = 0xFFE8F0FE
