/*
 * Builds, when invoked, a Hilt view model factory backed by the default factory of a lazily
 * resolved navigation back-stack entry.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

// Factory producer for nav-graph scoped Hilt view models.
class NavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        // The lazy entry is resolved on first read here, not at construction.
        val backStackEntry = backStackEntryDelegate.value
        val defaultFactory = backStackEntry.defaultViewModelProviderFactory
        return HiltViewModelFactory(activity, defaultFactory)
    }
}
