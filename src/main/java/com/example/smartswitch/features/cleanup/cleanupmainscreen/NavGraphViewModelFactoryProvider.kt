/*
 * Returns the back stack entry's default ViewModel factory; the Lazy entry is resolved on the
 * first invoke, not at construction.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
