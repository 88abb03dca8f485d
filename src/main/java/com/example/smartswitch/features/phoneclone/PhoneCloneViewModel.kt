/*
 * Counts the images, videos, audio files, documents, apps and contacts held by a shared
 * MainActivityViewModel and totals their byte sizes, then builds one list from the categories
 * marked as checked. sumAllFilesSize runs once on a background coroutine. It loads contacts first
 * when needed, then writes one PhoneCloneModel per category and sets done at the end.
 * getContactAfterPermissionAccepted reloads only the contacts, and does nothing while the main job
 * is active. updateSelectedData reads each category's isCheckedAll flag, so its result depends on
 * what sumAllFilesSize or the UI last wrote to those flows.
 */
package com.example.smartswitch.features.phoneclone

import android.Manifest
import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.smartswitch.MainActivityViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getMeContactSelectedData
import com.example.smartswitch.utill.extensionfunction.getMeMediaSelectedData
import com.example.smartswitch.utill.extensionfunction.getMeSelectedAppData
import com.example.smartswitch.utill.extensionfunction.getMeAllContacts
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PhoneCloneViewModel : ViewModel() {
    /**
     * listCount stays null until a category is counted. isCheckedAll defaults to true, so until
     * summing writes a model, updateSelectedData treats every category as checked.
     */
    data class PhoneCloneModel(
        val listCount: Int? = null,
        val dataSize: Long = 0L,
        val isCheckedAll: Boolean = true,
    )

    /**
     * Holds the coroutine from sumAllFilesSize. getContactAfterPermissionAccepted checks it so
     * that a separate contact load does not start while this one is running.
     */
    var mainJob: Job? = null
    /**
     * Becomes true only when the summing coroutine finishes. Later calls to sumAllFilesSize return
     * at once, so the totals are computed once per instance.
     */
    var done = MutableStateFlow(false)
    var imageListSize = MutableStateFlow(PhoneCloneModel())
    var videoListSize = MutableStateFlow(PhoneCloneModel())
    var audioListSize = MutableStateFlow(PhoneCloneModel())
    var docuListSize = MutableStateFlow(PhoneCloneModel())
    var appListSize = MutableStateFlow(PhoneCloneModel())
    var contactSize = MutableStateFlow(PhoneCloneModel())
    var otherListSize = MutableStateFlow(PhoneCloneModel())
    /**
     * True only while getContactAfterPermissionAccepted is loading contacts, and reset to false
     * when it finishes.
     */
    val gettingContacts = MutableStateFlow(false)
    var selectedData: MutableStateFlow<ArrayList<DataSelectionViewModel.DataSelectedModel>> =
        MutableStateFlow(arrayListOf())

    fun sumAllFilesSize(mainActivityViewModel: MainActivityViewModel, context: Context) {
        // The coroutine sets done only as its last step, so a second call made while the first is
        // still running passes this check.
        if (done.value) {
            return
        }
        mainJob = viewModelScope.launch(Dispatchers.Default) {
            delay(300)
            // Contacts are fetched only when the shared list is null or empty and READ_CONTACTS is
            // granted. If the permission is missing, contactSize is built from the empty list,
            // giving a count of zero or null and a size of 0.
            if (mainActivityViewModel.contactList.value.isNullOrEmpty() && PermissionManager.checkForPermission(
                    Manifest.permission.READ_CONTACTS, context
                )
            ) {
                mainActivityViewModel.contactList.value = getMeAllContacts(context)
            }
            // Each path's File.length is summed, and missing files add 0. For example, two images
            // of 1500 and 2500 bytes give dataSize 4000 and listCount 2.
            val imageSize = mainActivityViewModel.imageList.value.map {
                val file = File(it.path)
                return@map file.length()
            }.sum()
            // isCheckedAll is false for an empty list, so an empty category starts unchecked and
            // adds nothing to updateSelectedData.
            imageListSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.imageList.value.size,
                dataSize = imageSize,
                isCheckedAll = mainActivityViewModel.imageList.value.isNotEmpty()
            )
            val videoSize = mainActivityViewModel.videoList.value.map {
                val file = File(it.path)
                return@map file.length()
            }.sum()
            videoListSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.videoList.value.size,
                dataSize = videoSize,
                isCheckedAll = mainActivityViewModel.videoList.value.isNotEmpty(),
            )
            val documentSize = mainActivityViewModel.docList.value.map {
                val file = File(it.path)
                return@map file.length()
            }.sum()
            docuListSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.docList.value.size,
                dataSize = documentSize,
                isCheckedAll = mainActivityViewModel.docList.value.isNotEmpty()
            )
            val audioSize = mainActivityViewModel.audioList.value.map {
                val file = File(it.path)
                return@map file.length()
            }.sum()
            audioListSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.audioList.value.size,
                dataSize = audioSize,
                isCheckedAll = mainActivityViewModel.audioList.value.isNotEmpty()
            )
            val appsSize = mainActivityViewModel.appList.value.map {
                // A null apkPath becomes File(""), so that app adds 0 bytes but is still included
                // in listCount.
                val file = File(it.apkPath ?: "")
                return@map file.length()
            }.sum()
            appListSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.appList.value.size,
                dataSize = appsSize,
                isCheckedAll = mainActivityViewModel.appList.value.isNotEmpty()
            )
            // Contact data size is estimated as 1000 per contact
            this@PhoneCloneViewModel.contactSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.contactList.value?.size,
                dataSize = 1000 * (mainActivityViewModel.contactList.value?.size?.toLong()
                    ?: 0L),
                isCheckedAll = !mainActivityViewModel.contactList.value.isNullOrEmpty()
            )
            // This is set after all seven flows have been written, so an observer reacting to done
            // can read final values from each of them.
            done.value = true
        }
    }

    fun getContactAfterPermissionAccepted(mainActivityViewModel: MainActivityViewModel, context: Context) {
        // When the main job is active it already fetches contacts, so this call returns without
        // doing anything.
        if (mainJob?.isActive == true) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            gettingContacts.value = true
            mainActivityViewModel.contactList.value = getMeAllContacts(context)
            // isCheckedAll is not passed, so it takes the default true even for an empty list. For
            // example, 250 contacts give dataSize 250000, and a null list gives listCount null and
            // dataSize 0.
            this@PhoneCloneViewModel.contactSize.value = PhoneCloneModel(
                listCount = mainActivityViewModel.contactList.value?.size,
                dataSize = 1000 * (mainActivityViewModel.contactList.value?.size?.toLong()
                    ?: 0L),
            )
            gettingContacts.value = false
        }
    }

    /**
     * Items are added in a fixed order: images, videos, audio, documents, apps, then contacts. A
     * null mainActivityViewModel still assigns an empty list.
     */
    suspend fun updateSelectedData(mainActivityViewModel: MainActivityViewModel?) {
        // A new list is filled and then assigned, so the flow emits it and readers never see a
        // list half cleared or half refilled.
        val selected = ArrayList<DataSelectionViewModel.DataSelectedModel>()
        if (imageListSize.value.isCheckedAll) {
            mainActivityViewModel?.imageList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeMediaSelectedData(DataType.DATA_IMAGE.dataType)
                })
            }
        }
        if (videoListSize.value.isCheckedAll) {
            mainActivityViewModel?.videoList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeMediaSelectedData(DataType.DATA_VIDEO.dataType)
                })
            }
        }
        if (audioListSize.value.isCheckedAll) {
            mainActivityViewModel?.audioList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeMediaSelectedData(DataType.DATA_AUDIO.dataType)
                })
            }
        }
        if (docuListSize.value.isCheckedAll) {
            mainActivityViewModel?.docList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeMediaSelectedData(DataType.DATA_DOCUMENT.dataType)
                })
            }
        }
        // Apps and contacts use their own converters. Media items all use getMeMediaSelectedData,
        // tagged with their DataType.
        if (appListSize.value.isCheckedAll) {
            mainActivityViewModel?.appList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeSelectedAppData()
                })
            }
        }
        if (contactSize.value.isCheckedAll) {
            mainActivityViewModel?.contactList?.value?.let {
                selected.addAll(it.map { model ->
                    model.getMeContactSelectedData()
                })
            }
        }
        // Assigning a new list object causes the flow to emit, even when it holds the same items
        // as before.
        selectedData.value = selected
        Log.d("operation", "done")
    }
}
