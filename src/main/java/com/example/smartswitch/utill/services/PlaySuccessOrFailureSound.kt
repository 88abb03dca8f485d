/*
 * Plays a bundled success or failure sound once. The asset descriptor feeds a MediaPlayer that is
 * prepared on the IO dispatcher and started on the main thread, then released when playback
 * completes or any step throws.
 */
package com.example.smartswitch.utill.services

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SendOrReceiveService.playSuccessOrFailureSoundCoroutine(isSuccess: Boolean) {
    val soundPath: AssetFileDescriptor =
        if (isSuccess) {
            // If assets is null the function returns without playing anything.
            applicationContext.assets?.openFd("successsound.mp3") ?: return
        } else {
            applicationContext.assets?.openFd("failsound.mp3") ?: return
        }
    val mediaPlayer = MediaPlayer()
    try {
        mediaPlayer.setDataSource(soundPath.fileDescriptor, soundPath.startOffset, soundPath.length)
        withContext(Dispatchers.IO) {
            mediaPlayer.prepare()
        }
        withContext(Dispatchers.Main) {
            mediaPlayer.start()
        }
        // Release waits for completion, so playback is not cut off after start.
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.release()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        mediaPlayer.release()
    } finally {
        // The player keeps its own copy of the descriptor, so this one is closed in any case.
        soundPath.close()
    }
}
