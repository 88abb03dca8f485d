package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the default creation extras of the nav graph back stack entry for the contacts fragment.
 */
internal class ShowSelectedDataContactsCreationExtras(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The extras come from the graph entry, not the fragment, so they match the store that holds
     * the view model.
     */
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras
}
