/*
 * Looks up a navigation graph's back stack entry through the fragment's NavController on each
 * invocation.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException if navGraphId is not on the back
        // stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
