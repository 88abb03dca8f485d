package com.example.smartswitch.features.history.subfragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/** Builds a Hilt view model factory on top of the back stack entry's default factory. */
class HistoryAudiosViewModelFactoryLambda(private val fragment: Fragment, private val backStackEntry: Lazy<NavBackStackEntry>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached. View models not built by Hilt
        // fall back to the entry's default factory.
        return HiltViewModelFactory(fragment.requireActivity() as Context,backStackEntry.value.defaultViewModelProviderFactory)
    }
}
