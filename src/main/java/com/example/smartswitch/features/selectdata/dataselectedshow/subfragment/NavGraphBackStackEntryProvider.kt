/*
 * Looks up a navigation graph's back-stack entry by id through the fragment's NavController, so
 * view models can be scoped to that graph.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController


internal class NavGraphBackStackEntryProvider(
    private val thisHiltNavGraphViewModels: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val navController = thisHiltNavGraphViewModels.findNavController()
        // This throws if no entry with this id is on the back stack, so it must be called while
        // the graph is active.
        val backStackEntry = navController.getBackStackEntry(navGraphId)
        return backStackEntry
    }
}
