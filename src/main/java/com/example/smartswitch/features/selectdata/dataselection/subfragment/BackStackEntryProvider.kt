/*
 * Supplies the back stack entry for a graph id, looked up afresh through the fragment's
 * NavController on every call.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * Throws if that graph is not on the back stack.
     */
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
