/*
 * Returns the view-model store of the owner held in a Lazy. The first call forces that Lazy, and
 * later calls reuse the same owner.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
