/*
 * Returns the view model store of the lazily resolved owner.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call resolves the owner; later calls reuse the same owner.
        return ownerLazy.value.viewModelStore
    }
}
