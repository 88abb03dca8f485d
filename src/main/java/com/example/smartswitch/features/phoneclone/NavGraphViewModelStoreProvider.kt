/*
 * Provides the nav graph entry's ViewModelStore, so ViewModels stored there are shared across that
 * graph's destinations.
 */
package com.example.smartswitch.features.phoneclone

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
