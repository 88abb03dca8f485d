package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the view model store of the nav graph back stack entry for the contacts fragment.
 */
internal class ShowSelectedDataContactsViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    /**
     * Reading value resolves the shared lazy entry, so the view model lives as long as the graph
     * entry.
     */
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
