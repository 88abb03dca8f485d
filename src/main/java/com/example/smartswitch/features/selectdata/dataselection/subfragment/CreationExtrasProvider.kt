/*
 * Supplies the default view model creation extras of a lazily resolved back stack entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The first read of value resolves the entry, so the first call must come after that entry is
     * on the back stack.
     */
    override fun invoke() = backStackEntry.value.defaultViewModelCreationExtras
}
