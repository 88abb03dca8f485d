/*
 * Returns the view model store of a lazily resolved owner, which is created on the first call and
 * reused after.
 */
package com.example.smartswitch.ui.premium

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(

    private val ownerDelegate: Lazy<ViewModelStoreOwner>,

    ) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore


}
