/*
 * Supplies the ViewModel factory by taking the default factory from the lazily resolved navigation
 * back stack entry.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class CleanUpVideosNavGraphFactory(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
