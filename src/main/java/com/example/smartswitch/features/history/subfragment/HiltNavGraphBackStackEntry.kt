package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

// Resolves the back stack entry of the navigation graph the view model is scoped to.
internal class HiltNavGraphBackStackEntry(private val fragment: Fragment, private val navGraphId: Int): () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws IllegalArgumentException when navGraphId is not on the back stack,
     * so call only after navigating into it.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
