/*
 * Wraps an owner-producing function and calls it again on every invoke, without caching its
 * result.
 */
package com.example.smartswitch.ui.premium

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(

    private val ownerProducer: () -> ViewModelStoreOwner,

    ) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
