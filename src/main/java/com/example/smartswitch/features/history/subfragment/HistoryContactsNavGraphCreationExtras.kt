/*
 * Supplies the default view-model creation extras of a back-stack entry, resolving the lazy entry
 * only when invoked, not at construction.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class HistoryContactsNavGraphCreationExtras(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
