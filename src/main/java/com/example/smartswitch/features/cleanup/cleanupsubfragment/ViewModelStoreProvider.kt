package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // First access resolves the lazy entry; view models here live as long as that entry.
        return backStackEntryDelegate.value.viewModelStore
    }
}
