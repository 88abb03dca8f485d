/*
 * Returns the default ViewModel creation extras of a lazily resolved back stack entry.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

//For view model creation extras

@Suppress("LocalVariableName")
internal class ShowSelectedDataAppsNavCreationExtras(
    private val backStackEntry:Lazy<NavBackStackEntry>,
):()-> CreationExtras{
    override fun invoke(): CreationExtras {
        // Reading through the Lazy resolves the entry on the first call, not when this object is
        // constructed.
        val entry: NavBackStackEntry by backStackEntry
        return entry.defaultViewModelCreationExtras
    }
}
