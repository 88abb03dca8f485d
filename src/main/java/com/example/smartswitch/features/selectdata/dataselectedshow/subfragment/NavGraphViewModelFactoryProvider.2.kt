package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

@PublishedApi
internal class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * The entry's default factory is wrapped in a Hilt factory so Hilt can inject ViewModels;
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory.create(
            fragment.requireActivity(),
            backStackEntry.value.defaultViewModelProviderFactory
        )
}
