/*
 * Builds a Hilt view model factory that wraps the default factory of a lazily resolved back stack
 * entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached, so this must run only while it is
     * attached.
     */
    override fun invoke() = HiltViewModelFactory(
        fragment.requireActivity(),
        backStackEntry.value.defaultViewModelProviderFactory
    )
}
