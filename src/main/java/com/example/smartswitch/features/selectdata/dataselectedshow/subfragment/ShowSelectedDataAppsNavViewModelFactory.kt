/*
 * Builds a Hilt ViewModel factory from the fragment's activity and the default factory of a lazily
 * resolved back stack entry. The entry is looked up only when invoke runs.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

@Suppress("LocalVariableName")
internal class ShowSelectedDataAppsNavViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntry:Lazy<NavBackStackEntry>,
):()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        val entry: NavBackStackEntry by backStackEntry
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // this only after attachment.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            entry.defaultViewModelProviderFactory
        )
    }
}
