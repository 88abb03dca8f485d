package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

private class ViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Resolving the lazy entry here scopes view models to the entry's lifetime.
        return backStackEntry.value.viewModelStore
    }
}
