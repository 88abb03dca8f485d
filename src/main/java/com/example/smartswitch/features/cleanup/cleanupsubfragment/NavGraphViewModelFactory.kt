/*
 * Supplies the default ViewModel factory of the graph's back stack entry, and resolves the lazy
 * entry on first use.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelProvider.Factory {
    override fun invoke() =
        backStackEntry.value.defaultViewModelProviderFactory
}
