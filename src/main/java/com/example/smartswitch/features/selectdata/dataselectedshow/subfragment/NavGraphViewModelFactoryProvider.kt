/*
 * Builds the factory for view models scoped to the graph by wrapping the back-stack entry's
 * default factory in a Hilt factory bound to the fragment's activity.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphViewModelFactoryProvider(
    private val thisHiltNavGraphViewModels: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        return HiltViewModelFactory(
            thisHiltNavGraphViewModels.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
