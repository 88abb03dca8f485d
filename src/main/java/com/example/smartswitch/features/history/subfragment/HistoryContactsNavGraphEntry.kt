/*
 * Returns the back-stack entry for navGraphId from the fragment's NavController; getBackStackEntry
 * throws IllegalArgumentException when that destination is not on the back stack.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class HistoryContactsNavGraphEntry(
    fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    private val fragment = fragment

    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
