/*
 * Returns the lazily resolved back stack entry's ViewModelStore, so view models stored there share
 * that entry's lifetime.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
