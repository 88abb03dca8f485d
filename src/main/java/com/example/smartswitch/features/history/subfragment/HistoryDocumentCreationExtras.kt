package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/** Supplies the default creation extras of the scoped navigation back stack entry. */
class HistoryDocumentCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> CreationExtras {
    /**
     * The entry is only looked up on first access to the lazy value, not at construction.
     */
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras
}
