/*
 * Supplies ViewModel creation extras from the given producer when there is one, and otherwise from
 * the graph entry's defaults.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) :
    () -> CreationExtras {

    /**
     * The lazy entry is resolved only when the producer is null.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
