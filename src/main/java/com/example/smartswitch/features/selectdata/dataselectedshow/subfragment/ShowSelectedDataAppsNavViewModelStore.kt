package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

//For view model store owner
//Use delegate for lazy value


@Suppress("LocalVariableName")
internal class ShowSelectedDataAppsNavViewModelStore(
    private val backStackEntry:Lazy<NavBackStackEntry>,
):()-> ViewModelStore{

    override fun invoke(): ViewModelStore {
        // Reading through the delegate resolves the entry on first use, not at construction.
        val entry: NavBackStackEntry by backStackEntry
        return entry.viewModelStore
    }
}
