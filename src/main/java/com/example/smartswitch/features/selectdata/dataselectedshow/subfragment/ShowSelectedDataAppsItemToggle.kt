/*
 * Binds one AppList item to a Boolean change callback that forwards the item to changeValue.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal class ShowSelectedDataAppsItemToggle(
    private val changeValue:(DataSelectionViewModel.AppList) -> Unit,
    private val data:DataSelectionViewModel.AppList
):(Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        // The checked flag is ignored, so changeValue must work out the new state itself.
        changeValue(data)
    }
}
