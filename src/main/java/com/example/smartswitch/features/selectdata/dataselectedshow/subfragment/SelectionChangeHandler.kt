package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel


/**
 * Adapts a Boolean change callback to changeValue, passing the same bound item on every call.
 */
internal class SelectionChangeHandler(
    private val changeValue: (data: DataSelectionViewModel.StorageModel) -> Unit,
    private val data: DataSelectionViewModel.StorageModel
) : (Boolean) -> Unit {
    // The checked state itself is ignored; the item is handed on to toggle it.
    override fun invoke(it: Boolean) {
        changeValue.invoke(data)
    }
}
