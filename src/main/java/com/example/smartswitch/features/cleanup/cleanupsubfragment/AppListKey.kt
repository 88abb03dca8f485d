/*
 * Turns an app entry into its lazy-list item key, the package name, ignoring the index.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

object AppListKey :  (Int, DataSelectionViewModel.AppList) -> Any {
    override fun invoke(index: Int, data: DataSelectionViewModel.AppList): Any = data.packageName ?: ""
}
