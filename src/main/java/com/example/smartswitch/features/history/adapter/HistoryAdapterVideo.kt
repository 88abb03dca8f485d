/*
 * Binds each row of a video history list, where every item is a file path string. Glide loads the
 * path as the row's thumbnail, with a placeholder shown until it is ready. Tapping the row logs an
 * analytics event, wraps the file in a FileProvider content URI and asks another app to open it as
 * video.
 */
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

class HistoryAdapterVideo(
    var context: Context, data: MutableList<String>,
    var mLifecycleOwner: LifecycleOwner, )
    : BaseAdapter<HistoryimageadapterviewBinding, String>(
    R.layout.historyimageadapterview,
    data,
) {
    override fun bindView(binding: HistoryimageadapterviewBinding, item: String, position: Int) {
        Glide.with(context).load(item).placeholder(R.drawable.videoplaceholder)
            .into(binding.img)
        binding.root.safeClick {


            FireBaseEventManager.logEvent(eventName = "History_Video_Clicked")

            // The file is shared through a content URI under the provider authority rather than a
            // raw path. FileProvider throws IllegalArgumentException if the path lies outside the
            // provider's configured roots.
            val mUri =  FileProvider.getUriForFile(
                context,
                SendOrReceiveService.providerLink,
                File(item)
            )
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The wildcard type lets any app that handles video MIME types match the intent.
            intent.setDataAndType(mUri, "video/*")
            // Let the viewing app access the shared file
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            context.startActivity(intent)

        }
    }

}
