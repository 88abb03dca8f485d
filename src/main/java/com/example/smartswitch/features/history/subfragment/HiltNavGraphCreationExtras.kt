/*
 * Hands out the default view model creation extras of a back stack entry that is looked up lazily,
 * only when invoked.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

internal class HiltNavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>): () -> CreationExtras {
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
