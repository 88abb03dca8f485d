package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Looks up the nav graph back stack entry for the contacts fragment's nav graph scoped view model.
 */
internal class ShowSelectedDataContactsBackStackEntry(
    private val thisFragment: Fragment, private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * Throws if the fragment has no NavController or if the graph with navGraphId is not on the
     * back stack.
     */
    override fun invoke(): NavBackStackEntry =
        thisFragment.findNavController().getBackStackEntry(navGraphId)
}
