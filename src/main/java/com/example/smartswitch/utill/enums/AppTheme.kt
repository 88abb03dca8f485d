/*
 * Three theme choices, each carrying a fixed integer code from 0 to 2.
 */
package com.example.smartswitch.utill.enums

enum class AppTheme(val value: Int)  {
    THEME_SYSTEM(value = 0),
    THEME_LIGHT(value = 1),
    THEME_DARK(value = 2)
}
