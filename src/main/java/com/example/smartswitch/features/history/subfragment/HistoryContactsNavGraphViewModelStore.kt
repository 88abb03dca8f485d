/*
 * Hands out the view-model store of a lazily resolved back-stack entry, so view models kept there
 * share that entry's lifetime.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class HistoryContactsNavGraphViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
