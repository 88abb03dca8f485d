package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

private class BackStackEntryProvider(private val fragment: Fragment, private val navGraphId: Int):Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        // Throws IllegalArgumentException when navGraphId isn't on the back stack, so call only
        // while it is present.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
