/*
 * Returns the ViewModelStore owned by the lazily resolved back-stack entry, so ViewModels stored
 * there live as long as that entry.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore

internal class HiltNavGraphViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
