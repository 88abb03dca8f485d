package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

// Wraps the back stack entry's default factory in a Hilt view model factory.
internal class HiltNavGraphFactory(private val fragment: Fragment, private val backStackEntryDelegate: Lazy<NavBackStackEntry>): () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is detached; the entry's factory still creates view
     * models that are not Hilt-annotated.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(fragment.requireActivity(), backStackEntryDelegate.value.defaultViewModelProviderFactory)
}
