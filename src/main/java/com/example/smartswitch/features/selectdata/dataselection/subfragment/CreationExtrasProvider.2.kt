package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

private class CreationExtrasProvider (private val backStackEntry: Lazy<NavBackStackEntry>):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The entry's default extras carry its arguments and saved-state access for the view
        // model.
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
