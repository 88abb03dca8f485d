/*
 * Supplies the default creation extras of a lazily resolved back-stack entry; reading the Lazy
 * value here triggers the entry lookup.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras

internal class HiltNavGraphCreationExtras(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
