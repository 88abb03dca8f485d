/*
 * Scans the device's WhatsApp status folder and a saved-status folder under Downloads. It sorts
 * what it finds into observable image, video and saved lists for Compose, and copies files into or
 * deletes them from the saved folder. getAllData builds new lists on a background coroutine, swaps
 * each observable list only when its contents differ, and then sets done. saveStatus and
 * deleteStatus use the same saved-folder path, keep savedList in step with the disk, and show
 * their toasts on the main thread.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getFileMimeType
import com.example.smartswitch.utill.services.SendOrReceiveService

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class StatusSaverViewModel : ViewModel() {
    /**
     * Set to true at the end of each scan in getAllData; nothing in this class sets it back to
     * false.
     */
    var done = MutableStateFlow(false)
    val imagesList = mutableStateListOf<StorageModel>()
    val videosList = mutableStateListOf<StorageModel>()
    val savedList = mutableStateListOf<StorageModel>()
    var selectedDataType = DataType.DATA_VIDEO.dataType
    var selectedItem: StorageModel? = null
    /**
     * Holds the running scan so that a second getAllData call made during a scan is dropped.
     */
    private var getDataJob: Job? = null

    init {
        Log.d("viewmodel", "init")

    }

    suspend fun getAllData() {
        Log.d("statusSaver", "getAllData")

        // getAllData only launches the job and returns at once without waiting for the scan, so
        // callers should watch done to know when the lists are ready.
        if (getDataJob?.isActive == true) return
        Log.d("statusSaver", "getting data")
        getDataJob = viewModelScope.launch(Dispatchers.Default) {
            val videos = mutableStateListOf<StorageModel>()
            val images = mutableStateListOf<StorageModel>()
            val saved = mutableStateListOf<StorageModel>()
            val statusSaverPath =
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${SendOrReceiveService.REC_DATA_DIR_NAME}/.Status"
            val statusDir = File(statusSaverPath)

            val statusPath =
                Environment.getExternalStorageDirectory().toString() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            // listFiles returns null when the folder is missing or can't be read, and then the
            // image and video lists stay empty.
            val list = File(statusPath).listFiles()
            if (list != null) {
                for (file in list) {
                    // Files whose mime type is null or neither video nor image are skipped.
                    if (file.getFileMimeType()?.startsWith("video/") == true) {
                        videos.add(StorageModel(file.path))
                    } else if (file.getFileMimeType()?.startsWith("image/") == true)
                        images.add(StorageModel(file.path))
                }
            }
            // The saved list is sorted newest first, so files modified at times 200 and 100 come
            // out in the order 200, 100.
            statusDir.listFiles()?.let {
                saved.addAll(
                    it.map { StorageModel(it.path) }
                        .sortedByDescending { File(it.path).lastModified() })
            }

            // images
            if (imagesList.isEmpty())
                imagesList.addAll(images)
            else if (imagesList.toList() != images.toList()) {
                imagesList.clear()
                imagesList.addAll(images)
            }

            // videos
            if (videosList.isEmpty())
                videosList.addAll(videos)
            else if (videosList.toList() != videos.toList()) {
                videosList.clear()
                videosList.addAll(videos)
            }

            // saved
            if (savedList.isEmpty())
                savedList.addAll(saved)
            else if (savedList.toList() != saved.toList()) {
                savedList.clear()
                savedList.addAll(saved)
            }


            done.value = true
        }
    }

    suspend fun saveStatus(context: Context, sourceFile: File) {

        withContext(Dispatchers.Default) {
            try {

                // declaring a WhatsApp Status directory inside Downloads
                val statusSaverPath =
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${SendOrReceiveService.REC_DATA_DIR_NAME}/.Status"
                val statusDir = File(statusSaverPath)
                // mkdirs creates any missing folders in the path and does nothing when they
                // already exist.
                statusDir.mkdirs()
                // declaring a Destination file
                val destFile = File(statusDir.toString() + "/" + sourceFile.name);

                // if status already saved
                if (destFile.exists()) {
                    // A file with the same name in the saved folder counts as already saved, so
                    // the copy is skipped; Toast has to run on the main thread.
                    withContext(Dispatchers.Main) {
                        // show a message that status is already saved
                        Toast.makeText(
                            context, context.getString(R.string.already_saved), Toast.LENGTH_SHORT
                        ).show();
                    }
                    // Leaves only the background block, so saveStatus ends without copying
                    // anything or touching savedList.
                    return@withContext
                }

                // create a new file
                destFile.createNewFile()

                //copy contents of a source file to the destination file
                if (sourceFile.copyRecursively(destFile, true)) {
                    // copyRecursively with overwrite set to true replaces the empty file created
                    // just above, and the saved toast appears only when it reports success.
                    withContext(Dispatchers.Main) {
                        // show a message that status has been saved
                        Toast.makeText(context, context.getString(R.string.saved), Toast.LENGTH_SHORT)
                            .show();
                    }
                }
                // Registers the copied file with the media scanner; the completion callback
                // ignores its result.
                MediaScannerConnection.scanFile(
                    context, arrayOf(destFile.path), null
                ) { path, _ -> }
                // Inserted at index 0 to keep the newest-first order that getAllData uses.
                savedList.add(0, StorageModel(destFile.path))
            } catch (e: Exception) {
                // Any exception thrown while creating, copying or scanning ends here with a
                // failure toast.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context, context.getString(R.string.unable_to_save_this_file), Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }

    suspend fun deleteStatus(context: Context, file: File) {
        withContext(Dispatchers.Default) {
            // When delete returns false, no toast is shown and savedList is left as it is.
            if (file.delete()) {

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context, context.getString(R.string.deleted), Toast.LENGTH_SHORT
                    ).show();
                }

                // Entries are matched by path, so every entry with this path is removed.
                savedList.removeIf { it.path == file.path }

            }

        }
    }


    override fun onCleared() {
        super.onCleared()
        Log.d("viewmodel", "cleared")
    }
}
