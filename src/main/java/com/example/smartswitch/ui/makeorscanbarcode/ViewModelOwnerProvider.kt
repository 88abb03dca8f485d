/*
 * Calls the wrapped producer on every invocation and caches nothing itself.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
