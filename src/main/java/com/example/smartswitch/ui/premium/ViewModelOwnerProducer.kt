package com.example.smartswitch.ui.premium

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProducer(

    private val ownerProducer: () -> ViewModelStoreOwner,

    ) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    /**
     * The owner is not cached; ownerProducer runs on every invocation.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
