/*
 * Collects, on a background thread, the paths of files stored in per-category subfolders of a
 * SmartSwitch folder in public Downloads, and exposes each category as a state flow. Each category
 * list is filled from getData, and done turns true when the loading job ends.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.smartswitch.utill.enums.DataType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShowSelectedDataViewModel : ViewModel() {


    var appList :MutableStateFlow<ArrayList<String>> = MutableStateFlow(ArrayList())

    var imageList =MutableStateFlow(ArrayList<String>())
    var videoList =MutableStateFlow(ArrayList<String>())
    var audioList =MutableStateFlow( ArrayList<String>())
    var docList =MutableStateFlow( ArrayList<String>())
    var contactList =MutableStateFlow( ArrayList<String>())
    var done = MutableStateFlow<Boolean>(false)


    val parentDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/SmartSwitch")

    init {
        // Load each category in parallel; done is set once all of them have finished.
        viewModelScope.launch (Dispatchers.Default){
            launch {
                // The list inside the flow is filled in place without assigning a new value, so
                // observers should read the lists once done is true.
                appList.value.addAll(getData(DataType.DATA_APP.dataType))
            }
            launch {
                imageList.value.addAll(getData(DataType.DATA_IMAGE.dataType))
            }

            launch {
                videoList.value.addAll(getData(DataType.DATA_VIDEO.dataType))

            }

            launch {
                audioList.value.addAll(getData(DataType.DATA_AUDIO.dataType))
            }
            launch {
                docList.value.addAll(getData(DataType.DATA_DOCUMENT.dataType))
            }
        }.invokeOnCompletion {
            done.value = true
        }

    }


    /**
     * Returns the direct entries of parentDir/subDir without recursing. A missing or unreadable
     * folder makes listFiles return null, which gives an empty list.
     */
    fun getData(subDir: String):ArrayList<String>{

        val file  = File("$parentDir/$subDir")
        var listFile = ArrayList<String>()
        file.listFiles()?.forEach {
            listFile.add(it.path)
        }
        return listFile
    }
}
