/*
 * Hands out the ViewModelStore of a lazily resolved back stack entry, so ViewModels are scoped to
 * that entry.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
