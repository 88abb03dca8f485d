/*
 * Provides the nav graph entry's default ViewModel factory as a function; the lazily held entry is
 * only resolved when invoked.
 */
package com.example.smartswitch.features.phoneclone

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
