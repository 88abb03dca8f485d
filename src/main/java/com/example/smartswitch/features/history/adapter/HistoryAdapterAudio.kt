/*
 * Binds each audio file path in the history list to a row showing its file name and the bitmap
 * from loadThumbnail, and opens the file with ACTION_VIEW on tap. The bitmap is built on
 * Dispatchers.Default inside the supplied coroutine scope. The name, image and click handler are
 * then set together on the main thread. The file is shared through FileProvider with the authority
 * in SendOrReceiveService.providerLink.
 */
package com.example.smartswitch.features.history.adapter

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.databinding.HistoryaudioadapterviewBinding
import com.example.smartswitch.utill.baseclasses.BaseAdapter
import com.example.smartswitch.utill.extensionfunction.loadThumbnail
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryAdapterAudio(var context: Context,
                          data: List<String>,
                          var coroutineScope: LifecycleCoroutineScope,
                          var mLifecycleOwner: LifecycleOwner) :
    BaseAdapter<HistoryaudioadapterviewBinding, String>(R.layout.historyaudioadapterview, items = data) {

    override fun bindView(
        binding: HistoryaudioadapterviewBinding,
        item: String,
        position: Int
    ) {
        // The thumbnail is loaded off the main thread, the views are updated on it
        coroutineScope.launch(Dispatchers.Default) {
            val bitmap = context.loadThumbnail(item)

            withContext(Dispatchers.Main){
                // Only the last path segment is shown, e.g. /storage/emulated/0/Music/a.mp3
                // becomes a.mp3.
                binding.tvAudioName.text = File(item).name
                // Glide shows the audio placeholder both while loading and when the bitmap cannot
                // be loaded.
                Glide.with(context)
                    .load(bitmap)
                    .placeholder(R.drawable.audioplaceholder)
                    .error(R.drawable.audioplaceholder)
                    .into(binding.img)
                // The click handler is attached only after the bitmap step finishes, so a row does
                // not react to taps before then.
                binding.root.safeClick {
                    FireBaseEventManager.logEvent(eventName = "History_Audio_Clicked")
                    val uri = FileProvider.getUriForFile(context, SendOrReceiveService.providerLink, File(item))
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, "audio/*")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses one
     * position's view for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
