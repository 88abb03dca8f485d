/*
 * Supplies CreationExtras for a ViewModel: the given producer wins when present, otherwise the
 * lazily resolved back stack entry's defaults are used.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CleanUpVideosNavGraphExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy entry is read only when no producer is given.
        return extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
