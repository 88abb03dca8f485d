package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Builds the Hilt view model factory for the contacts fragment's nav graph scoped view model.
 */
internal class ShowSelectedDataContactsViewModelFactory(
    private val thisFragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws unless the fragment is attached. The Hilt factory injects
        // annotated view models and falls back to the entry's default factory.
        return HiltViewModelFactory(
            thisFragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
