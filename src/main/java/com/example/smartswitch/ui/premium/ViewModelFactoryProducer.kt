/*
 * Picks the ViewModelProvider.Factory for a fragment-scoped view model on each call, resolving the
 * owner and falling back to the fragment's own default factory.
 */
package com.example.smartswitch.ui.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryProducer(

    private val fragment: Fragment,

    private val ownerDelegate: Lazy<ViewModelStoreOwner>,

    ) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on the first read of the lazy value, and that same instance is
        // reused afterwards.
        val provider = ownerDelegate.value

        return if (provider is HasDefaultViewModelProviderFactory) {
            provider.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }

    }
}
