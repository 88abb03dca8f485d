package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/** Supplies the default creation extras of the navigation graph's back stack entry. */
class HistoryAudiosCreationExtrasLambda(private val backStackEntry: Lazy<NavBackStackEntry>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The first read of the lazy entry runs the lookup, which throws if the graph is not on
        // the back stack.
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
