/*
 * Provides the default view-model creation extras of a lazily resolved back-stack entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CreationExtrasLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the entry on first use, not at construction.
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
