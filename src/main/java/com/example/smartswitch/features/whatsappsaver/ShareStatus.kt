/*
 * Logs a share event, then offers a stored status file to other apps as a content URI through the
 * system chooser.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File

internal suspend fun shareStatus(context: Context, data: DataSelectionViewModel.StorageModel) {
    FireBaseEventManager.logEvent(
        eventName = "whatsapp_status_list_share_clicked",
    )

    val statusUri: Uri
    val actionSendIntent = Intent(Intent.ACTION_SEND)
    actionSendIntent.setType("*/*")
    // getUriForFile throws if the file lies outside the paths configured for this provider
    // authority.
    statusUri = FileProvider.getUriForFile(
        context,
        SendOrReceiveService.providerLink,
        File(data.path)
    )
    // The grant flags let the app picked in the chooser open the content URI without needing its
    // own storage access.
    actionSendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    actionSendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    actionSendIntent.putExtra(Intent.EXTRA_STREAM, statusUri)
    context.startActivity(Intent.createChooser(actionSendIntent, ""))
}
