package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Pass the same Lazy used for the store and factory so the extras match that entry.
 */
class CreationExtrasProvider(
    private val extrasProducer: ((() -> CreationExtras?))?, private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the back stack entry's defaults when no producer or no extras are given
        return extrasProducer?.invoke()
            ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
