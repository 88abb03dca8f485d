/*
 * Returns the view-model store of the lazily resolved back-stack entry, so view models kept there
 * live as long as that graph's entry.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
