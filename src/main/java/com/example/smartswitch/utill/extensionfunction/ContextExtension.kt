/*
 * Holds context helpers for data selection and ads: cover art from a media file, the wlan0
 * hardware address, conversion of selected apps, files and contacts into the DataSelectedModel the
 * selection flow carries, a colour resource for Compose, and a countdown dialog shown before a
 * rewarded ad. The converters read file sizes from disk at call time, so a missing file gives a
 * length of 0. The dialog runs its countdown in its own Main-thread coroutine. The decline button
 * cancels the countdown, and the end of the countdown dismisses the dialog, so only one of the two
 * paths takes effect.
 */
package com.example.smartswitch.utill.extensionfunction

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.example.smartswitch.R
import com.example.smartswitch.databinding.RewardedinterPreDialogViewBinding
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Returns the embedded cover art of a media file, or null when it has none or the file cannot be
 * read.
 */
fun Context.loadThumbnail(absolutePath: String): Bitmap? {
    // Any exception from the retriever or the decoder, such as an unreadable or unsupported file,
    // ends in null.
    return try {
        MediaMetadataRetriever().run {
            // Released whether or not the file could be read.
            val art = try {
                setDataSource(absolutePath)
                embeddedPicture
            } finally {
                release()
            }
            if (art != null) {
                // decodeByteArray can still give null when the embedded bytes are not in an image
                // format that BitmapFactory reads.
                BitmapFactory.decodeByteArray(art, 0, art.size)
            } else {
                null
            }
        }

    } catch (_: Exception) {
        null
    }
}
/**
 * Returns wlan0's MAC as uppercase colon-separated hex, "" when it has no hardware address, and
 * the fixed value below when no wlan0 exists or the lookup throws.
 */
fun getDeviceAddress(): String {
    try {
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (networkInterface in interfaces) {
            if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                val macBytes = networkInterface.hardwareAddress ?: return ""

                val macAddress = StringBuilder()
                // Kotlin bytes are signed. For a Byte, the formatter prints a negative value as
                // its unsigned two-digit form, so -1 prints as FF and not as FFFFFFFF.
                for (b in macBytes) {
                    // Bytes {0x0A, 0xB1} build "0A:B1:"; the trailing colon is then dropped,
                    // leaving "0A:B1".
                    macAddress.append(String.format("%02X:", b))
                }
                if (macAddress.isNotEmpty()) {
                    macAddress.deleteCharAt(macAddress.length - 1)
                }
                return macAddress.toString()
            }
        }
    } catch (ex: Exception) {
        // Return a default or error value
    }
    return "02:00:00:00:00:00"
}

/**
 * The APK at apkPath is the file that gets sent; its size on disk is read at this moment.
 */
fun DataSelectionViewModel.AppList.getMeSelectedAppData(): DataSelectionViewModel.DataSelectedModel {
    return DataSelectionViewModel.DataSelectedModel(
        mimeType = DataType.DATA_APP.dataType,
        filePath = apkPath,
        packageName = packageName,
        name = name,
        fileLength = File(apkPath).length()
    )
}

/**
 * The caller passes mimeType because this one StorageModel type serves documents, images, videos
 * and audio. An empty path gives an empty name and a length of 0.
 */
fun DataSelectionViewModel.StorageModel.getMeMediaSelectedData(mimeType: String): DataSelectionViewModel.DataSelectedModel {
    return DataSelectionViewModel.DataSelectedModel(
        mimeType = mimeType,
        filePath = path,
        name = File(path).name,
        fileLength = File(path).length()
    )
}

/**
 * A contact has no file, so filePath and fileLength keep DataSelectedModel's defaults. The new
 * contact model copies only name and number, and its other fields take their defaults.
 */
fun DataSelectionViewModel.DataSelectedContactModel.getMeContactSelectedData(): DataSelectionViewModel.DataSelectedModel {
    return DataSelectionViewModel.DataSelectedModel(
        mimeType = DataType.DATA_CONTACT.dataType,
        contactModel = DataSelectionViewModel.DataSelectedContactModel(
            name = name,
            phonenumber = phonenumber
        )
    )
}

/**
 * color is a colour resource id, not an ARGB value; the resolved ARGB int goes to Compose's
 * Color(Int).
 */
fun Context.getColorForMe(color: Int): Color {
    return Color(
        ContextCompat.getColor(
            this,
            color
        )
    )
}

/**
 * showVideoAd runs on the main thread when the countdown ends. canceledBtnClicked runs when the
 * user declines, before the dialog closes.
 */
fun Context.showRewardedInterPreDialog(
    mTitle: String = getString(R.string.unlock_this_feature),
    mDescription: String = getString(R.string.watch_this_video_ad_to_unlock_this_feature),
    canBtnText: String = getString(R.string.no_thanks),
    showVideoAd: () -> Unit,
    canceledBtnClicked: () -> Unit = {}
) {
    val dialog = Dialog(this, R.style.Theme_Dialog)
    // Must run before setContentView; a window feature cannot be requested once content is set.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    // Back press and outside taps are ignored, so only the button or the countdown closes the
    // dialog.
    dialog.setCancelable(false)
    val binding = RewardedinterPreDialogViewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    binding.apply {
        btnNoThanks.text = canBtnText
        title.text = mTitle
        descri.text = mDescription
    }
    // Shows 5, 4, 3, 2, 1 one second apart; after the fifth second the count reaches 0 and the ad
    // starts.
    var timerSecond = 5
    // A new Main scope is made for each dialog, so the view updates in the loop run on the main
    // thread. The job ends through the cancel in the loop or through the decline button.
    val scope = CoroutineScope(Dispatchers.Main)
    val countdownJob = scope.launch {
        while (isActive) {
            binding.apply {
                // videoStartingIn is a format string that takes one integer, the seconds left.
                tvTimer.text = String.format(getString(R.string.videoStartingIn), timerSecond)
            }
            Log.d("timer", "$timerSecond")
            delay(1.seconds)
            timerSecond--
            if (timerSecond == 0) {
                // Cancelling only marks the coroutine; the two calls below still run because
                // nothing suspends before the loop check ends it.
                cancel()
                showVideoAd()
                dialog.dismiss()
            }
        }
    }
    binding.btnNoThanks.safeClick {
        canceledBtnClicked()
        // Stops the countdown so showVideoAd cannot fire after the user declined.
        countdownJob.cancel()
        dialog.dismiss()
    }
    // An empty title hides the title view instead of showing a blank one.
    if (mTitle.isEmpty()) {
        binding.title.hide()
    }
    dialog.show()
}
