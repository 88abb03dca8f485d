/*
 * Keys each storage item by its file path and ignores the index, so keys stay stable when items
 * move.
 */
package com.example.smartswitch.features.whatsappsaver

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

private object StoragePathKey : (Int, DataSelectionViewModel.StorageModel) -> Any {
    override fun invoke(index: Int, data: DataSelectionViewModel.StorageModel): Any {
        return data.path
    }
}
