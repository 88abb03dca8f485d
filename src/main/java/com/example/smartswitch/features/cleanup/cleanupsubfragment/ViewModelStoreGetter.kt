package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Returns a [ViewModelStore] that is scoped to the navigation graph. The [ViewModelStore] for
 * the lambda return value is retrieved from the [NavBackStackEntry] linked to the navigation graph's
 * ID.
 */
class ViewModelStoreGetter(private val backStackEntryDelegate : Lazy<NavBackStackEntry>) : () -> ViewModelStore{
    /**
     * Reading the lazy value resolves the back stack entry, so this must not run before that graph
     * is on the back stack.
     */
    override fun invoke(): ViewModelStore =
    backStackEntryDelegate.value.viewModelStore
}
