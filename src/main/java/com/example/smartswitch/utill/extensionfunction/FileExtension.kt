/*
 * Extension functions on File. Two of them open the file in another app through a FileProvider
 * content URI with read and write grants, one as an APK install. The third derives a MIME type
 * from the file name's extension.
 */
package com.example.smartswitch.utill.extensionfunction

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File
import java.net.URLEncoder
import java.util.Locale

fun File.openFile(context : Context, type: String) {
    // getUriForFile throws if the file lies outside the provider's configured paths.
    val path = FileProvider.getUriForFile(context, SendOrReceiveService.providerLink, this)
    Intent().apply {
        action = Intent.ACTION_VIEW
        setDataAndType(path, type)
        flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // The intent is fully set up inside apply before launch; startActivity throws if no app
        // handles the type.
        context.startActivity(this)
    }
}
fun File.openApkFile(context: Context) {
    val path = FileProvider.getUriForFile(context, SendOrReceiveService.providerLink, this)
    val installIntent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(path, "application/vnd.android.package-archive")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
    }

    context.startActivity(installIntent)
}

fun File.getFileMimeType() : String?{
    // Fall back to the raw name if it cannot be URL-encoded
    val modifiedAudioName = try {
        val encodeAudioName = URLEncoder.encode(name, "UTF-8")
        // URLEncoder turns spaces into "+", so "my song.mp3" becomes "my+song.mp3" and then
        // "my%20song.mp3", which reads as a URL path.
        encodeAudioName.replace("+", "%20")
    } catch (_: Exception) {
        name
    }

    val audioFileExtension = MimeTypeMap.getFileExtensionFromUrl(modifiedAudioName)
        .lowercase(Locale.ROOT)

    // Yields null when the extension is empty or unknown to the system map.
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(audioFileExtension)
}
