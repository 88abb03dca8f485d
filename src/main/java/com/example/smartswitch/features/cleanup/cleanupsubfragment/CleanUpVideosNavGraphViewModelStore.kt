/*
 * Supplies the ViewModelStore of the lazily resolved back stack entry, so ViewModels stored there
 * share that entry's lifetime.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class CleanUpVideosNavGraphViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
