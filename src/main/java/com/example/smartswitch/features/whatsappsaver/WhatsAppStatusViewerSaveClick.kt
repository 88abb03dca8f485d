/*
 * Click handler that passes the item on the pager's current page to the save callback, looking the
 * page up only when invoked, so a remembered instance still targets whichever page is showing.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal
class WhatsAppStatusViewerSaveClick(private val onSaveBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit,
                                    private val selectedList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
                                    private val pagerState: PagerState,): (() -> Unit) {
    override
    fun invoke() {
        onSaveBtnClicked(selectedList[pagerState.currentPage])
    }
}
