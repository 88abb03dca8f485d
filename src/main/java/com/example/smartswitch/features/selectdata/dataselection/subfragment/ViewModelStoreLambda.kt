/*
 * Returns the view-model store of a lazily resolved back-stack entry, so view models live as long
 * as that entry.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry

class ViewModelStoreLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
