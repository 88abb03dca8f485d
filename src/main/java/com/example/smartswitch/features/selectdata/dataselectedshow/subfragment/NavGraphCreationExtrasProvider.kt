/*
 * Reads the default view-model creation extras from the shared lazy back-stack entry, which
 * triggers the lookup on first access.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
