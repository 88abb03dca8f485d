/*
 * Returns, on each call, the back-stack entry for navGraphId, looked up through the fragment's
 * NavController.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryLambda(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Fails when that graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
