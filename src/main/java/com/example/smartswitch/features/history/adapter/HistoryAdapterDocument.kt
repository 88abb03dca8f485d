package com.example.smartswitch.features.history.adapter

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import com.example.smartswitch.R
import com.example.smartswitch.databinding.HistorydocumentadapterviewBinding
import com.example.smartswitch.utill.baseclasses.BaseAdapter
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File

class HistoryAdapterDocument(var context: Context,
                             data: List<String>,
                             var mLifecycleOwner: LifecycleOwner) :
    BaseAdapter<HistorydocumentadapterviewBinding, String>(R.layout.historydocumentadapterview, items = data) {

    override fun bindView(
        binding: HistorydocumentadapterviewBinding,
        item: String,
        position: Int
    ) {
        // Only the last path segment is shown.
        binding.tvAppName.text = File(item).name
        binding.root.safeClick {
            FireBaseEventManager.logEvent(eventName = "History_Document_Clicked")
            // getUriForFile throws IllegalArgumentException when the path lies outside the roots
            // configured for this provider authority.
            val uri = FileProvider.getUriForFile(context, SendOrReceiveService.providerLink, File(item))
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "application/*")
            // The flags let the chosen app read and write the content URI without any storage
            // permission of its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // Through the chooser, which also tells the user when no app handles this type.
            context.startActivity(Intent.createChooser(intent, null))
        }
    }
}
