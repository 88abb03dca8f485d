/*
 * Handles a save click for a status item: in the given coroutine scope it logs an analytics event,
 * then asks the viewer's view model to save the item's file.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Context
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.manager.FireBaseEventManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveButtonClickHandler(
    private val scope: CoroutineScope,
    private val viewer: WhatsAppStatusViewer,
    private val context: Context
) : (DataSelectionViewModel.StorageModel) -> Unit {
    override fun invoke(selectedStatus: DataSelectionViewModel.StorageModel) {
        // Each click launches its own coroutine in scope, so the event is logged before saveStatus
        // runs, and cancelling scope stops saves that have not finished.
        scope.launch {
            FireBaseEventManager.logEvent(eventName = "whatsapp_status_inner_list_saved_clicked")
            viewer.viewModel.saveStatus(context, File(selectedStatus.path))
        }
    }
}
