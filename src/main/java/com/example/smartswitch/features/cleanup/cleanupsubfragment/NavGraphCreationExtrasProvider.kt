/*
 * Supplies CreationExtras for a graph-scoped ViewModel: an explicit extrasProducer wins; otherwise
 * the lazily resolved back-stack entry's defaults are used.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
