/*
 * Sets the color of the host activity window's status bar and whether its icons are drawn dark.
 * Both functions return early and change nothing when the fragment has no activity.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.example.smartswitch.R

/**
 * The status bar of the fragment's window, which the apps tab tints while apps are picked.
 */
object StatusBarColors {
    /**
     * The window's own background with dark icons.
     */
    fun makeSemiLightStatusBar(fragment: Fragment) {
        val window = fragment.activity?.window ?: return
        // Turning light appearance on draws dark icons, the opposite of changeStatusBarColor.
        window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.windowBackground)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Paints the status bar with the given color resource and turns light appearance off, which
     * draws light icons over that color.
     */
    fun changeStatusBarColor(fragment: Fragment, @ColorRes color: Int) {
        val window = fragment.activity?.window ?: return
        window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
