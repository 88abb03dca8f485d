package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

@PublishedApi
internal class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Reading value resolves the lazy entry, so ViewModels live as long as the nav graph.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
