/*
 * Acts as a factory supplier: each call resolves the lazy back stack entry and wraps its default
 * factory in a Hilt factory bound to the fragment's activity.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/** Builds a Hilt view model factory for the scoped navigation back stack entry. */
class HistoryDocumentViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws unless the fragment is attached, so invoke only after attachment.
        val activity = fragment.requireActivity()
        // Reading value here forces the lazy entry lookup at the first call.
        return HiltViewModelFactory(
            activity,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
