/*
 * Holds the selectable items for each data category (apps, images, videos, audio, documents,
 * contacts) and turns selection changes into one combined list of chosen items. The lists are
 * filled once from MainActivityViewModel through copyDataFrom, and the UI then passes one of them
 * back with a type string. Each of the three selection methods launches a background job that
 * replaces changed items with copies carrying a new isSelected flag and then calls updateSendBtn,
 * which rebuilds selectedData for that type. One job field per kind of change keeps two updates of
 * the same kind from running at once.
 */
package com.example.smartswitch.features.selectdata.dataselection

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.lifecycle.viewModelScope
import com.example.smartswitch.MainActivityViewModel
import com.example.smartswitch.utill.enums.Communication
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getFileMimeType
import com.example.smartswitch.utill.extensionfunction.getMeAllContacts
import com.example.smartswitch.utill.extensionfunction.getMeContactSelectedData
import com.example.smartswitch.utill.extensionfunction.getMeMediaSelectedData
import com.example.smartswitch.utill.extensionfunction.getMeSelectedAppData
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DataSelectionViewModel : ViewModel() {
    /**
     * Snapshot-backed lists, so Compose recomposes when an element is replaced; the items are
     * immutable data classes, so every selection change in this class writes a copy back into the
     * same index.
     */
    var _appList = mutableStateListOf<AppList>()

    var _imageList = mutableStateListOf<StorageModel>()

    var _videoList = mutableStateListOf<StorageModel>()

    var _audioList = mutableStateListOf<StorageModel>()

    var _docList = mutableStateListOf<StorageModel>()

    var _contactList = mutableStateListOf<DataSelectedContactModel>()

    /**
     * A select-all request made while this job is active is dropped, not queued.
     */
    var selectAllJob: Job? = null

    /**
     * Single-item toggles that arrive while this job is active wait on it through
     * invokeOnCompletion instead of running in parallel.
     */
    var addOrRemoveItemJob: Job? = null

    var removeItemJob: Job? = null

    val selectAllOrDeselectJobStarted = MutableStateFlow(false)

    /**
     * Becomes true after the first copyDataFrom, making later calls no-ops so the lists are not
     * filled twice.
     */
    var done = MutableStateFlow(false)

     init {
       Log.d("selectdat","init")
     }
    /**
     * Appends the current values of the shared view model's lists; a null contact list is skipped
     * and the other lists are still copied.
     */
    fun copyDataFrom(viewModel: MainActivityViewModel) {
        if (done.value) return
        _appList.addAll(viewModel.appList.value)
        _imageList.addAll(viewModel.imageList.value)
        _videoList.addAll(viewModel.videoList.value)
        _audioList.addAll(viewModel.audioList.value)
        _docList.addAll(viewModel.docList.value)

        viewModel.contactList.value?.let {
            _contactList.addAll(it)
        }

        done.value = true
    }
    /**
     * Sets every item of one section to selectAll, then rebuilds selectedData for that type. The
     * indices come from a filterIsInstance copy and are written back into data, so they line up
     * only when data holds items of that one type.
     */
    fun makeAllSectionItemSelectOrDeselect(
        data: SnapshotStateList<Any>,
        selectAll: Boolean,
        mimeType: String,
        context: Context
    ) {
        if (selectAllJob?.isActive == true ) return
        selectAllJob = viewModelScope.launch(Dispatchers.Default) {
            // The flag stays true for the whole job, including the 250 ms delay before any item
            // changes, and is cleared after the rebuild.
            selectAllOrDeselectJobStarted.value = true
            delay(250)
            val storageData = data.filterIsInstance<StorageModel>()
            val contactData = data.filterIsInstance<DataSelectedContactModel>()
            val appData = data.filterIsInstance<AppList>()

            if (mimeType == DataType.DATA_IMAGE.dataType || mimeType == DataType.DATA_VIDEO.dataType ||
                mimeType == DataType.DATA_AUDIO.dataType ||
                mimeType == DataType.DATA_DOCUMENT.dataType
            ) {
                // Items whose flag is the opposite of selectAll are the ones to change; flipping
                // them sets them to selectAll. With selectAll true and flags [true, false, false],
                // indices 1 and 2 become true and index 0 is left alone.
                storageData.withIndex().filter { it.value.isSelected == !selectAll }.forEach {

                   data[it.index] = (data[it.index] as StorageModel).copy(isSelected = !it.value.isSelected)
                }
            } else if (mimeType == DataType.DATA_APP.dataType) {
                appData.withIndex().filter { it.value.isSelected == !selectAll }.forEach {

                    data[it.index] = (data[it.index] as AppList).copy(isSelected = !it.value.isSelected)
                }
            } else if (mimeType == DataType.DATA_CONTACT.dataType) {
                contactData.withIndex().filter { it.value.isSelected == !selectAll }.forEach {

                    data[it.index] = (data[it.index] as DataSelectedContactModel).copy(isSelected = !it.value.isSelected)
                }
            }
            // Runs even when the type matches no branch, which then only drops that type's entries
            // from selectedData.
            updateSendBtn(context, mimeType, data)
            selectAllOrDeselectJobStarted.value = false
        }
    }


    /**
     * Sets the item at index to isAdd; index must be valid in data and T must match the type named
     * by mimeType, because the casts below are unchecked.
     */
    fun <T> addItemToSelected(
        isAdd: Boolean, data: SnapshotStateList<T>,
        mimeType: String, index: Int, context: Context
    ) {
        // Each queued call checks the guard again when it runs, so several calls waiting on one
        // job are replayed one after another rather than together.
        if (addOrRemoveItemJob?.isActive==true){

            // Retry once the running update has finished
            addOrRemoveItemJob?.invokeOnCompletion {
                addItemToSelected(
                    isAdd, data, mimeType, index,  context
                )
            }

        }else{
            addOrRemoveItemJob = viewModelScope.launch(Dispatchers.Default) {
                if (mimeType == DataType.DATA_IMAGE.dataType || mimeType == DataType.DATA_VIDEO.dataType || mimeType == DataType.DATA_DOCUMENT.dataType || mimeType == DataType.DATA_AUDIO.dataType
                ) {
                    val list = data as SnapshotStateList<StorageModel>
                    list[index] = list[index].copy(isSelected = isAdd)
                } else if (mimeType == DataType.DATA_APP.dataType){
                    val list = data as SnapshotStateList<AppList>
                    list[index] = list[index].copy(isSelected = isAdd)
                }else if (mimeType == DataType.DATA_CONTACT.dataType){
                    val list = data as SnapshotStateList<DataSelectedContactModel>
                    list[index] = list[index].copy(isSelected = isAdd)
                }

                updateSendBtn(context, mimeType, data)
            }

        }

    }


    /**
     * Deselects the row in data matching removedItem by key (path, packageName or phonenumber),
     * not by identity, so an older copy of the item still finds its row.
     */
    fun <T> removeItemFromShowSelectedItem(
        data: SnapshotStateList<T>, removedItem: T,
        mimeType: String,
        context: Context
    ) {
        if (removeItemJob?.isActive==true){
            removeItemJob?.invokeOnCompletion {
                removeItemFromShowSelectedItem(
                    data, removedItem, mimeType,
                    context
                )
            }
        }else {
            removeItemJob = viewModelScope.launch(Dispatchers.Default) {
                if (mimeType == DataType.DATA_IMAGE.dataType || mimeType == DataType.DATA_VIDEO.dataType || mimeType == DataType.DATA_DOCUMENT.dataType || mimeType == DataType.DATA_AUDIO.dataType
                ) {
                    val list = data as SnapshotStateList<StorageModel>
                    val realItem: StorageModel = removedItem as StorageModel
                    // Only the first match is changed; with no match the list is untouched, but
                    // selectedData is still rebuilt.
                    val indexOfData = list.withIndex().filter { it.value.path == realItem.path }
                    if (indexOfData.isNotEmpty()) {
                        list[indexOfData[0].index] =
                            list[indexOfData[0].index].copy(isSelected = false)
                    }
                } else if (mimeType == DataType.DATA_APP.dataType) {
                    val list = data as SnapshotStateList<AppList>
                    val realItem: AppList = removedItem as AppList
                    val indexOfData =
                        list.withIndex().filter { it.value.packageName == realItem.packageName }
                    if (indexOfData.isNotEmpty()) {
                        list[indexOfData[0].index] =
                            list[indexOfData[0].index].copy(isSelected = false)
                    }
                } else if (mimeType == DataType.DATA_CONTACT.dataType) {
                    val list = data as SnapshotStateList<DataSelectedContactModel>
                    val realItem: DataSelectedContactModel = removedItem as DataSelectedContactModel
                    val indexOfData =
                        list.withIndex().filter { it.value.phonenumber == realItem.phonenumber }
                    if (indexOfData.isNotEmpty()) {
                        list[indexOfData[0].index] =
                            list[indexOfData[0].index].copy(isSelected = false)
                    }
                }
                updateSendBtn(context, mimeType, data)
            }
        }
    }

    /**
     * Appends to the existing contacts without clearing them; a null result from the helper adds
     * nothing.
     */
    fun getContacts(context: Context) {
        val  data      =  getMeAllContacts(context)
        data?.let {
            _contactList.addAll(it)
        }
    }
 /**
  * Always replaced with a new list rather than changed in place, because a StateFlow only emits
  * when the new value is not equal to the old one.
  */
 var selectedData = MutableStateFlow(ArrayList<DataSelectedModel>())
    val updateSendBtn = MutableStateFlow(0)
    // One rebuild at a time: jobs on other threads would otherwise overwrite each other's result.
    @Synchronized
    fun <T> updateSendBtn(
        context: Context,
        mimeType: String, data: SnapshotStateList<T>
    ) {
        // Rebuilds one type's share of the selection: entries with this mimeType are removed and
        // the currently selected items of data are converted and appended. With 2 images and 1 app
        // already selected, an image call whose data has 3 selected items gives 1 app followed by
        // 3 images.
        val filterSelectedData = ArrayList<DataSelectedModel>(selectedData.value)
        filterSelectedData.removeAll {
            it.mimeType == mimeType
        }
        // With no else branch, an unknown type only loses its old entries.
        when (mimeType) {
            DataType.DATA_IMAGE.dataType, DataType.DATA_VIDEO.dataType -> {
                filterSelectedData.addAll(data
                    .filter { (it as StorageModel).isSelected }
                    .map { (it as StorageModel).getMeMediaSelectedData(mimeType) })

            }
            DataType.DATA_AUDIO.dataType, DataType.DATA_DOCUMENT.dataType -> {
                filterSelectedData.addAll(data
                    .filter { (it as StorageModel).isSelected }
                    .map { (it as StorageModel).getMeMediaSelectedData(mimeType) })

            }
            DataType.DATA_APP.dataType -> {
                filterSelectedData.addAll( data
                    .filter { (it as AppList).isSelected }
                    .map { (it as AppList).getMeSelectedAppData() })

            }
            DataType.DATA_CONTACT.dataType -> {
                filterSelectedData.addAll(data
                    .filter { (it as DataSelectedContactModel).isSelected }
                    .map { (it as DataSelectedContactModel).getMeContactSelectedData() })

            }
        }
        // Published in a single assignment so collectors never see the half-built list.
        this@DataSelectionViewModel.selectedData.value = filterSelectedData

    }

    /**
     * Room entity whose default id of 0 lets Room assign the key on insert; isSelected is part of
     * equals, so a selected copy is not equal to the unselected original.
     */
    @Entity
    data class DataSelectedContactModel(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val name: String,
        val phonenumber: String,
        val isSelected: Boolean = false
    ) : Serializable

    /**
     * One chosen item in selectedData; which fields are filled depends on the helper that built
     * it, and mimeType is the key updateSendBtn uses to replace a type's entries.
     */
    data class DataSelectedModel(
        var name: String? = "",
        var packageName: String? = "",
        var mimeType: String,
        var filePath: String? = "",
        var contactModel: DataSelectedContactModel? = null,
        var fileLength: Long = 0
    ) : Serializable
    /**
     * isSelected is flipped through copy; packageName is the key used to find the row when an app
     * is removed from the selection.
     */
    data class AppList(
        val packageName: String?,
        val name: String = "",
        val apkPath: String? = "",
        val isSelected: Boolean = false,
        val icon: Drawable? = null,
        val usageTime: Long = 0,
        val apkSize: Long = 0
    )
    data class StorageModel(
        val path: String,
        val isSelected: Boolean = false,
        val drawable: Drawable? = null,
        val duration: Long = 0
    ) {
        /**
         * Text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg" and a path without a
         * slash gives the whole path.
         */
        val name: String get() = path.substringAfterLast('/')
        /** The first part of the file's MIME type ("image", "video", "audio"), as DataType names them. */
        val dataType: String get() = File(path).getFileMimeType()?.substringBefore('/') ?: ""
    }
    /**
     * Pairs a Communication status with a payload of any type.
     */
    data class CommunicationModel<T>(var status: Communication, var data: T) : Serializable
}
