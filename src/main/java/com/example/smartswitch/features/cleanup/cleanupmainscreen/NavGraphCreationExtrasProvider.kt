/*
 * Supplies ViewModel creation extras from the caller's producer, or else from the back stack
 * entry's defaults.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The Lazy entry is resolved only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntry.value.defaultViewModelCreationExtras
}
