/*
 * Builds, on each call, a Hilt view-model factory tied to a lazily resolved back-stack entry,
 * wrapping that entry's default factory.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragmentHost: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment must be attached, since requireActivity throws otherwise; the back-stack
        // entry is also resolved here.
        return HiltViewModelFactory(
            fragmentHost.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
