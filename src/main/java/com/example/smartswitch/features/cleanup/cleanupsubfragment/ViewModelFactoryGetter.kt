/*
 * Supplies a ViewModelProvider.Factory taken from the back-stack entry's default factory.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryGetter(private val backStackEntryDelegate : Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory{
    /**
     * The entry is resolved at first invocation, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
    backStackEntryDelegate.value.defaultViewModelProviderFactory
}
