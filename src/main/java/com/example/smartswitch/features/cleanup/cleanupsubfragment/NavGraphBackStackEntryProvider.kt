/*
 * Returns the NavController back-stack entry for navGraphId on every call; getBackStackEntry
 * throws IllegalArgumentException if that graph is not on the back stack.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
