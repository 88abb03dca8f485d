package com.example.smartswitch.utill

import android.net.Uri
import java.io.File

object Utils {
    /**
     * The file:// address of a path on this device, which image loaders take as a model.
     */
    fun getFileUrlWithPath(path: String): String = Uri.fromFile(File(path)).toString()
}
