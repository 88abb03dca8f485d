/*
 * Looks up, on each call, the back-stack entry for the given navigation graph id through the
 * fragment's NavController.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class HiltNavGraphBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws if that graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
