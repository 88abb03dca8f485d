/*
 * Supplies a do-nothing view-click callback for storage items; the item passed in is ignored.
 */
package com.example.smartswitch.features.whatsappsaver

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

private object EmptyViewClickAction : (DataSelectionViewModel.StorageModel) -> Unit {
    override fun invoke(it: DataSelectionViewModel.StorageModel) {

    }
}
