package com.example.smartswitch.utill.extensionfunction

import android.content.Context
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import com.example.smartswitch.R
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File

/**
 * The receiver is a folder name under Downloads/REC_DATA_DIR_NAME. Returns true when listFiles
 * gives null, meaning missing or unreadable, as well as when the folder is empty.
 */
fun String.checkForFolderEmpty(): Boolean {
    val file1 = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+SendOrReceiveService.REC_DATA_DIR_NAME).toString()
    val  files = File(file1+"/"+this).listFiles()
    if (files == null || files.isEmpty() ){
        return true
    }
    return false
}
fun String.makeSomeTextBoldOrLight(
    text: String,
    context: Context,
    fontRes: Int = R.font.outfit_bold
): Spannable {
    val spannableString = SpannableString(this)

    val customTypeFace = ResourcesCompat.getFont(context, fontRes)

    // Only the first occurrence of text is styled. text must occur in the receiver, because
    // indexOf returns -1 otherwise.
    spannableString.setSpan(
        customTypeFace?.let { CustomTypefaceSpan(it) },
        this.indexOf(text),
        (this.indexOf(text)) + text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}
