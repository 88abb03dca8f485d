package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

@PublishedApi
internal class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Extras come from the graph's back stack entry rather than the fragment, consistent with the
     * store.
     */
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
