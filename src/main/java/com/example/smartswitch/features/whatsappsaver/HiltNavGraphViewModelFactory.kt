/*
 * Builds a Hilt ViewModel factory on each call by pairing the fragment's host activity with the
 * default factory of the lazily resolved back-stack entry, so graph-scoped ViewModels receive Hilt
 * injection.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class HiltNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        return HiltViewModelFactory(
            activity,
            backStackEntry.value.defaultViewModelProviderFactory
        )
    }
}
