/*
 * Looks up the back stack entry for navGraphId through the fragment's NavController;
 * getBackStackEntry throws IllegalArgumentException if that destination is not on the back stack.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val navController = fragment.findNavController()
        return navController.getBackStackEntry(navGraphId)
    }
}
