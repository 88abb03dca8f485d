package com.example.smartswitch.features.history.adapter

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.databinding.HistoryimageadapterviewBinding
import com.example.smartswitch.utill.baseclasses.BaseAdapter
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File

class HistoryAdapterImages(
    var context: Context,
    data: List<String>,
    var mLifecycleOwner: LifecycleOwner
) :
    BaseAdapter<HistoryimageadapterviewBinding, String>(
        R.layout.historyimageadapterview,
        items = data
    ) {

    override fun bindView(
        binding: HistoryimageadapterviewBinding, item: String, position: Int
    ) {
        // Glide loads straight from the path string and shows the placeholder while loading; no
        // error drawable is set here, unlike the audio rows.
        Glide.with(context).load(item)
            .placeholder(R.drawable.imageplacholder).into(binding.img)
        binding.root.safeClick {
            FireBaseEventManager.logEvent(eventName = "History_Image_Clicked")
            val uri = FileProvider.getUriForFile(context, SendOrReceiveService.providerLink, File(item))
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "image/*")
            // Grants the receiving viewer read and write access to the URI for the launched
            // activity.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            context.startActivity(intent)
        }
    }
}
