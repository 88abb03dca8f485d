/*
 * Looks up, on demand, the back stack entry for navGraphId through the fragment's NavController.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class ShowSelectedDataAppsNavBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId:Int,
):()-> NavBackStackEntry{
    override fun invoke(): NavBackStackEntry {
        // Throws IllegalArgumentException if navGraphId is not on the back stack, so call it only
        // while that graph is active.
        return fragment.findNavController().getBackStackEntry(navGraphId)

    }
}
