/*
 * Pops the top destination off the given fragment's navigation back stack when invoked.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.navigation.fragment.findNavController

class PopBackStackAction(private val fragment: CleanUpMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
