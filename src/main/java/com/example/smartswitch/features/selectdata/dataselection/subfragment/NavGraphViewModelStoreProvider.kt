/*
 * Returns the ViewModel store of the lazily resolved back stack entry, so ViewModels kept there
 * live as long as that entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke() = backStackEntry.value.viewModelStore
}
