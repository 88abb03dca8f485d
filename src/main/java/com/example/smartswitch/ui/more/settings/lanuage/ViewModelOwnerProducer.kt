/*
 * Adapts a plain owner-producing function to a named callable, matching the other producers here.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls ownerProducer on every invoke and keeps no cached result of its own.
 */
internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
