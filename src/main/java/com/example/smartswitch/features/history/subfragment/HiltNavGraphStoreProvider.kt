/*
 * Returns the view model store of a lazily resolved back stack entry, resolving that entry on
 * first invocation.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

internal class HiltNavGraphStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
