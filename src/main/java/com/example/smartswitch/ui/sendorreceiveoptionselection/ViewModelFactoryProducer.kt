/*
 * Picks the ViewModelProvider.Factory for a view model. It resolves the lazy owner and uses that
 * owner's default factory if it has one. Otherwise it uses the fragment's default factory.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // Owners without a default factory, such as a bare ViewModelStoreOwner, skip this branch.
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // The fragment's factory is the fallback, whatever kind of owner was resolved.
        return fragment.defaultViewModelProviderFactory
    }
}
