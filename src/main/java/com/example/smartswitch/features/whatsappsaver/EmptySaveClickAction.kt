/*
 * Supplies a do-nothing save-button callback for storage items; its argument is ignored.
 */
package com.example.smartswitch.features.whatsappsaver

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

private object EmptySaveClickAction : (DataSelectionViewModel.StorageModel) -> Unit {
    override fun invoke(it: DataSelectionViewModel.StorageModel) {

    }
}
