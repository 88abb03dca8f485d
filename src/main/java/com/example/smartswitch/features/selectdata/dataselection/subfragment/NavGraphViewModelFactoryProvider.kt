/*
 * Builds a Hilt ViewModel factory for a navigation graph entry by combining the hosting activity
 * with that entry's default factory.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached, so call this only after attachment.
     * The lazy back stack entry is also resolved at this point.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value.defaultViewModelProviderFactory
        )
}
