package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/** Supplies the view model store of the navigation graph's back stack entry. */
class HistoryAudiosViewModelStoreLambda(private val backStackEntry: Lazy<NavBackStackEntry>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // View models kept here last until the graph's entry is popped, so the graph's
        // destinations share them.
        return backStackEntry.value.viewModelStore
    }
}
