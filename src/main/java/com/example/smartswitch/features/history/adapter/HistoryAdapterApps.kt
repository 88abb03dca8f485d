/*
 * Binds each APK file path to a history row. The row shows the file name, loads the archive's icon
 * on a background thread and, when tapped, opens the package installer through a content URI. The
 * row's tag holds the bound path, so icon loads that finish late are dropped.
 */
package com.example.smartswitch.features.history.adapter

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.example.smartswitch.R
import com.example.smartswitch.databinding.HistoryappadapterviewBinding
import com.example.smartswitch.utill.baseclasses.BaseAdapter
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryAdapterApps(
    var context: Context,
    var data: ArrayList<String>,
    var coroutineScope: LifecycleCoroutineScope,
    var mLifecycleOwner: LifecycleOwner
) : BaseAdapter<HistoryappadapterviewBinding, String>(R.layout.historyappadapterview, data) {
    override fun bindView(binding: HistoryappadapterviewBinding, item: String, position: Int) {
        // item is a file path, and the label is its last segment, so "/x/y/app.apk" shows as
        // "app.apk".
        var file = File(item)
        binding.tvAppName.text = file.name

        binding.root.safeClick {
            FireBaseEventManager.logEvent(eventName = "History_App_Clicked")
            // getUriForFile throws IllegalArgumentException if the path lies outside the roots
            // configured for this provider authority.
            var uri = FileProvider.getUriForFile(
                (context),
                SendOrReceiveService.providerLink,
                (file)
            )
            var intent = Intent(Intent.ACTION_VIEW)

            // The APK MIME type makes the system route the view intent to the package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // Without this grant, the receiving installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)

            context.startActivity(intent)
        }
        // Load the icon of the APK archive off the main thread, then show it unless the row has
        // been bound to another archive meanwhile
        binding.root.tag = item
        coroutineScope.launch(Dispatchers.Default) {
            val info = context.packageManager.getPackageArchiveInfo(item, 0)
            // Archive info read from a file has no source path, so loadIcon could not reach the
            // archive's resources; a null info leaves icon null.
            info?.applicationInfo?.sourceDir = item
            info?.applicationInfo?.publicSourceDir = item

            val icon = info?.applicationInfo?.loadIcon(context.packageManager)
            withContext(Dispatchers.Main) {
                // The equals check against the path tagged before launch drops results for
                // recycled rows.
                if (binding.root.tag != item) return@withContext
                    Glide.with(context)
                        .load(icon)
                        .placeholder(R.drawable.apkplaceholder)
                        .into(binding.appImg)

            }


        }

    }
}
