/*
 * Looks up the back stack entry of the navigation graph whose id was given, using the fragment's
 * NavController, each time it is invoked.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class CleanUpVideosNavGraphBackStackEntry(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws if that graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
