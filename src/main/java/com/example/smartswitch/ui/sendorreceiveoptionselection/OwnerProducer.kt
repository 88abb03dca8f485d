/*
 * Wraps a function so its result is returned as a ViewModelStoreOwner.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The cast fails at runtime when the result is null or not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
