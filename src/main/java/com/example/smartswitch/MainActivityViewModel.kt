/*
 * Loads apps, images, videos, audio, contacts and documents in parallel on a background dispatcher
 * and publishes each result in its own state flow. getAllData starts one parent job with six child
 * coroutines, and done turns true once that job ends, which stops any further loads.
 */
package com.example.smartswitch

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getAllDoc
import com.example.smartswitch.utill.extensionfunction.getMeAllApps
import com.example.smartswitch.utill.extensionfunction.getMeAllAudio
import com.example.smartswitch.utill.extensionfunction.getMeAllContacts
import com.example.smartswitch.utill.extensionfunction.getMeAllImages
import com.example.smartswitch.utill.extensionfunction.getMeAllVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivityViewModel:ViewModel() {
    private var fetchDataJob: Job? = null
    var appList:MutableStateFlow<ArrayList<DataSelectionViewModel.AppList>> = MutableStateFlow(arrayListOf())

    var imageList:MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>> = MutableStateFlow(arrayListOf())

    var videoList:MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>> = MutableStateFlow(arrayListOf())

    var audioList:MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>> = MutableStateFlow(arrayListOf())

    var docList:MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>> = MutableStateFlow(arrayListOf())

    /**
     * Starts as null rather than an empty list, so observers can tell contacts that have not
     * loaded yet apart from an empty result.
     */
    var contactList:MutableStateFlow<ArrayList<DataSelectionViewModel.DataSelectedContactModel>?> = MutableStateFlow(null)
    var done:MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun getAllData(context:Context) {
        // Skips the call while a load is running or after one has finished, so repeated calls
        // never start a second set of queries.
        if (fetchDataJob?.isActive == true || done.value) {
            return
        }
        // The parent job completes only after all six children finish, because they are launched
        // in its scope.
        fetchDataJob = viewModelScope.launch(Dispatchers.Default) {
            launch {
                appList.value = getMeAllApps(context)
            }
            launch {
                imageList.value = getMeAllImages(context)
            }
            launch {
                videoList.value = getMeAllVideos(context)
            }
            launch {
                audioList.value = getMeAllAudio(context)
            }
            launch {
                contactList.value = getMeAllContacts(context)
            }
            launch {
                docList.value = getAllDoc(context)
            }

        }
        // This runs on normal completion and also on cancellation or failure, so done can be true
        // while some lists still hold their initial values.
        fetchDataJob?.invokeOnCompletion {
            done.value = true
        }
    }

}
