/*
 * Supplies the default ViewModel creation extras of a lazily resolved back stack entry. The entry
 * is resolved on the first invocation.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke() = backStackEntry.value.defaultViewModelCreationExtras
}
