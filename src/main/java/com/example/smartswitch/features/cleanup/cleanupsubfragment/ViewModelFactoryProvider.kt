package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Any view model requested here must be constructible by the entry's default factory.
        return backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
