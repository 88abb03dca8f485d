package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Returns the [NavBackStackEntry] of the navigation graph with [navGraphId] from the
 * fragment's NavController.
 */
class BackStackEntryGetter(private val thisNavGraphViewModels: Fragment, private val navGraphId: Int) :  () -> NavBackStackEntry  {

    /**
     * Throws IllegalArgumentException when no entry for navGraphId is on the back stack, so call
     * only while that graph is active.
     */
    override fun invoke()
    = thisNavGraphViewModels.findNavController().getBackStackEntry(navGraphId)

}
