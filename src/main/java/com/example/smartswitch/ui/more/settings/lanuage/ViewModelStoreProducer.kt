/*
 * A callable that yields the ViewModelStore of one lazily created owner, so every call returns
 * that same owner's store.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading ownerDelegate.value creates the lazy owner on first use, then reads its store.
 */
internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
