/*
 * Back action that pops the settings fragment's navigation back stack.
 */
package com.example.smartswitch.ui.more.settings

import androidx.navigation.fragment.findNavController

internal class PopBackStackAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
