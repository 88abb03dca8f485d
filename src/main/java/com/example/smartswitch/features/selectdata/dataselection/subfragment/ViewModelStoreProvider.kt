/*
 * Supplies the view model store of a lazily resolved back stack entry, so view models kept there
 * live as long as that entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
