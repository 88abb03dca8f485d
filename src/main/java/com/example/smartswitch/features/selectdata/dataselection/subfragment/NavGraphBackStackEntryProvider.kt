/*
 * Looks up the back stack entry for a navigation graph id through the fragment's nav controller
 * each time it is invoked. The lookup fails unless that graph is on the back stack.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke() =
        fragment.findNavController()
            .getBackStackEntry(navGraphId)
}
