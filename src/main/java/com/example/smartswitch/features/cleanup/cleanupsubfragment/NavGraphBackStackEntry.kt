/*
 * Looks up the back stack entry of the navigation graph with the given id through the fragment's
 * NavController, which throws if that graph is absent.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntry(private val fragment: Fragment, private val navGraphId: Int) :
    () -> NavBackStackEntry {
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
