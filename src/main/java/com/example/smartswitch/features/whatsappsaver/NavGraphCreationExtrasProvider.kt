/*
 * Supplies the default CreationExtras of the lazily resolved back stack entry, and the first read
 * of value runs the entry lookup.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
