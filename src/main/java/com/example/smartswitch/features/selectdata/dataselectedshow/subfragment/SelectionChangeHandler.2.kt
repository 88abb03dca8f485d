package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import kotlin.jvm.internal.Lambda

private class SelectionChangeHandler(
    private val changeValue: (DataSelectionViewModel.StorageModel) -> Unit,
    private val data: DataSelectionViewModel.StorageModel
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    /**
     * isChecked is not read; every toggle calls changeValue with the same data.
     */
    override fun invoke(isChecked: Boolean) {
        changeValue(data)
    }
}
