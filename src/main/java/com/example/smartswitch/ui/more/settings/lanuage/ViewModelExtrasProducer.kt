/*
 * A callable that builds the CreationExtras passed to a view model factory. The lazy owner is
 * read, and so created, only when extrasProducer is null or returns null.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null result from extrasProducer wins. Otherwise the owner's default extras are used,
     * or Empty when the owner has none.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
}
