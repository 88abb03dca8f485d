/*
 * Supplies the ViewModelStore of the graph's back stack entry, so ViewModels stored there live as
 * long as that entry.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
