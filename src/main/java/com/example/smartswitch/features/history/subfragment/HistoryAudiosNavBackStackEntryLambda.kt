package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/** Looks up the back stack entry of the navigation graph that scopes the view model. */
class HistoryAudiosNavBackStackEntryLambda(private val fragment: Fragment, private val navGraphId: Int): () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Throws if the fragment has no NavController or no entry with this graph id is on the
        // back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
