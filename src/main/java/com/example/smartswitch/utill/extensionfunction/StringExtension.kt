/*
 * Formats strings and numbers for display: whether a received-data folder is empty, one part of a
 * text drawn in another font through a span, byte counts, timestamps and durations as text, and a
 * single-colour AnnotatedString for Compose. The folder check builds its path from the public
 * Downloads directory plus SendOrReceiveService.REC_DATA_DIR_NAME, so it must match the place
 * where received data is stored.
 */
package com.example.smartswitch.utill.extensionfunction

import android.content.Context
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.res.ResourcesCompat
import com.example.smartswitch.R
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The receiver is a folder name under Downloads/REC_DATA_DIR_NAME. Returns true when listFiles
 * gives null, meaning missing or unreadable, as well as when the folder is empty.
 */
fun String.checkForFolderEmpty(): Boolean {
    // The receiver is added as one more path segment, so a name that contains slashes points to a
    // deeper folder.
    val receivedDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+SendOrReceiveService.REC_DATA_DIR_NAME).toString()
    val  files = File(receivedDir+"/"+this).listFiles()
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

    // CustomTypefaceSpan is built only when the font resource loads.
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

/**
 * A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 -> "1.50 KB".
 */
fun Long.bytesIntoHumanReadable(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = this.toDouble()
    var unit = 0
    // For 5_242_880 the loop divides twice and gives "5.00 MB". The lastIndex guard stops at TB,
    // so 2000 TB prints as "2000.00 TB" instead of indexing past the array.
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    // Counts under 1024 print as the raw whole number, such as "512 B". Locale.US keeps the dot as
    // the decimal separator whatever the device locale is.
    return if (unit == 0) "$this B" else String.format(Locale.US, "%.2f %s", size, units[unit])
}

/**
 * A time in milliseconds as a local date in the pattern, e.g. "14 Dec 2026".
 */
fun Long.formatDateForMe(pattern: String = "dd MMM yyyy"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/**
 * Milliseconds as hours, minutes and seconds, e.g. 3_723_000 -> "01:02:03".
 */
fun Long.formatDuration(): String {
    val seconds = this / 1000
    // Hours do not wrap at 24, and leftover milliseconds are dropped. For example, 90_061_500
    // gives "25:01:01".
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/**
 * The text in one colour, for a Compose Text.
 */
fun String.toSpannable(color: Color): AnnotatedString =
    buildAnnotatedString { withStyle(SpanStyle(color = color)) { append(this@toSpannable) } }
