/*
 * Function object that returns, on each call, the back stack entry for navGraphId from the
 * fragment's nav controller.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(private val fragment: Fragment, private val navGraphId: Int) :
    () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws when no entry with this id is on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
