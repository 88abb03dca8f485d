/*
 * Builds the CreationExtras that a view model factory receives, choosing on each call between
 * caller-supplied extras and the store owner's defaults.
 */
package com.example.smartswitch.ui.premium

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProducer(

    private val extrasProducer: (() -> CreationExtras)?,

    private val ownerDelegate: Lazy<ViewModelStoreOwner>,

    ) : () -> CreationExtras {

    // Explicit extras win; otherwise fall back to the owner's defaults, or empty extras.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->

            if (owner is HasDefaultViewModelProviderFactory) {
                // The lazy owner is resolved only when extrasProducer is null, so giving explicit
                // extras never forces it.
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

        }


}
