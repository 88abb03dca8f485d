package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the graph entry's extras, so created ViewModels receive its arguments and
        // SavedStateHandle.
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
