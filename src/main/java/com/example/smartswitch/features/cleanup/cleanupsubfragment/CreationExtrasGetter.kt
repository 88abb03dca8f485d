/*
 * Supplies CreationExtras: the optional producer's result, else the back-stack entry's defaults.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasGetter(private val extrasProducer : (() -> CreationExtras?)?, private val backStackEntryDelegate : Lazy<NavBackStackEntry>) : () -> CreationExtras{
    /**
     * The entry is resolved only if the producer is absent or yields null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras

}
