/*
 * Reads the total and free byte counts of the volume holding the app's external files directory on
 * a background dispatcher, and publishes them through a state flow that starts out null.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SendOrReceiveSelectionViewModel : ViewModel() {

    /**
     * Stays null until the first getStorageInfo call finishes, so observers must treat null as not
     * yet known.
     */
    var storageInfo: MutableStateFlow<StorageInfoModel?> = MutableStateFlow(null)

    fun getStorageInfo(context : Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val file = File("${context.getExternalFilesDir(null)}")

            storageInfo.value = StorageInfoModel(file.totalSpace , file.freeSpace)

        }
    }

    class StorageInfoModel(var totalSpace : Long , var freeSpace: Long)
}
