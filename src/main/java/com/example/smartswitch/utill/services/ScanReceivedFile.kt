/*
 * Asks the media scanner to index a received file's path so media apps can see it; the callback
 * only logs the scanned path.
 */
package com.example.smartswitch.utill.services

import android.media.MediaScannerConnection
import android.util.Log
import java.io.File

internal fun receiveFileCompletion(service: SendOrReceiveService, dirc: File) {
    MediaScannerConnection.scanFile(service.applicationContext, arrayOf(dirc.path), null) { path, uri ->
        Log.i("ExternalStorage", "Scanned $path:")
    }
}
