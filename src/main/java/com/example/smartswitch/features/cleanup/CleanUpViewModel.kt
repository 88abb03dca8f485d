/*
 * Backs a clean-up view: it copies media, audio, document and app lists from
 * MainActivityViewModel, groups a flat list into keyed sections, toggles selection and deletes the
 * chosen files. sumAllFilesSize totals the byte size of each category and then raises done.
 * addDataToList rebuilds a section list for the current cleanUpFilterType on a single-threaded
 * dispatcher, and the add*ToList methods copy flat lists. Selection changes replace list elements
 * with copies, and selectAllJob cancels the previous bulk toggle. Delete methods update the local
 * list and the shared MainActivityViewModel list at once, then delete and rescan the files in
 * GlobalScope.
 */
package com.example.smartswitch.features.cleanup

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.smartswitch.MainActivityViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.formatDateForMe
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class CleanUpViewModel : ViewModel() {
    /**
     * Section shape used by addDataToList and deleteSelectedData: a key from the current filter
     * paired with that section's items.
     */
    var _imageList = mutableStateListOf<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>()
    /**
     * Total size in bytes of MainActivityViewModel's image files, written by sumAllFilesSize; the
     * other *Size flows work the same way for their category.
     */
    var imageListSize = MutableStateFlow<Long>(0)
    var _videoList = mutableStateListOf<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>()
    var videoListSize = MutableStateFlow<Long>(0)
    var audioList = mutableStateListOf<DataSelectionViewModel.StorageModel>()
    var audioListSize = MutableStateFlow<Long>(0)
    var docList = mutableStateListOf<DataSelectionViewModel.StorageModel>()
    var docuListSize = MutableStateFlow<Long>(0)
    internal var _appList = mutableStateListOf<DataSelectionViewModel.AppList>()
    /**
     * Read-only view of _appList, not a copy, so it reflects every change made through _appList.
     */
    var appList: List<DataSelectionViewModel.AppList> = _appList
    var appListSize = MutableStateFlow<Long>(0)

    /**
     * Chooses the grouping addDataToList uses; it is read once when each regroup starts, so
     * changing it needs another addDataToList call.
     */
    var cleanUpFilterType = MutableStateFlow(CleanUpFilterEnum.BY_FOLDER)

    val selectedData = MutableStateFlow(arrayListOf<DataSelectionViewModel.StorageModel>())

    /**
     * Each regroup clears this and then adds only the first section's key, if there is one.
     */
    val expandableKey = mutableStateListOf<String>()

    /**
     * Turns true only after all five totals are written, so an observer that sees true can read
     * every size flow.
     */
    var done = MutableStateFlow(false)

    fun sumAllFilesSize(mainActivityViewModel: MainActivityViewModel) {
        // Runs on Default because File.length() touches the file system once per item; a missing
        // file adds 0, since length() returns 0 for it.
        viewModelScope.launch(Dispatchers.Default) {
            var sum: Long = 0
            mainActivityViewModel.imageList.value.forEach {
                sum += File(it.path).length()
            }
            imageListSize.value = sum

            sum = 0
            mainActivityViewModel.videoList.value.forEach {
                sum += File(it.path).length()
            }
            videoListSize.value = sum

            sum = 0
            mainActivityViewModel.audioList.value.forEach {
                sum += File(it.path).length()
            }
            audioListSize.value = sum

            sum = 0
            mainActivityViewModel.docList.value.forEach {
                sum += File(it.path).length()
            }
            docuListSize.value = sum

            sum = 0
            mainActivityViewModel.appList.value.forEach {
                // File(null) would throw, so a null apkPath is swapped for an empty path before
                // length() is called.
                sum += File(it.apkPath?:"").length()
            }
            appListSize.value = sum
            done.value = true

        }
    }

    // Regroupings run one at a time, so two quick filter changes cannot both clear, then both add.
    private val regroupDispatcher = Dispatchers.Default.limitedParallelism(1)

    fun addDataToList(
        mList: SnapshotStateList<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>,
        mainList: MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>>
    ) {
        // Clearing and refilling run in one coroutine on the single-threaded dispatcher, so a
        // later call cannot interleave with this one.
        viewModelScope.launch(regroupDispatcher) {
            mList.clear()
            expandableKey.clear()

            // Whichever filter applies, mList ends up holding (key, items) pairs; items inside a
            // section keep mainList order unless the branch sorts first.
            when (cleanUpFilterType.value) {
                CleanUpFilterEnum.BY_NAME -> {
                    val list = mainList.value

                    // The key is the lowercased first character of the file name, so Apple.jpg and
                    // apple.png share section a.
                    val fileDetails = list.groupBy {
                        File(it.path).name.first().toString().lowercase(Locale.ROOT)
                    }
                        .mapValues {
                            it.value.toMutableStateList()
                        }

                    // toSortedMap orders sections by the natural String order of their keys, so a
                    // key such as 2 comes before any letter.
                    val sections = fileDetails.toSortedMap().toList().toMutableStateList()

                    mList.addAll(sections)
                }

                CleanUpFilterEnum.BY_FOLDER -> {
                    mainList.value.groupBy {
                        // The key is the parent folder name with its first letter capitalised,
                        // e.g. /sdcard/DCIM/camera/x.jpg gives Camera, which merges with a folder
                        // already named Camera.
                        val parent = File(File(it.path).parent).name
                        parent.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }
                    }
                        .mapValues {
                            it.value.toMutableStateList()
                        }.toSortedMap().toList().toMutableStateList().apply {
                            mList.addAll(this)
                        }
                }

                CleanUpFilterEnum.BY_SIZE -> {
                    // Sorting by size before groupBy matters: groupBy keeps first-seen key order,
                    // so sections run from <1MB upward and items ascend within each section.
                    val sections = mainList.value.toMutableList().sortedBy {
                        File(it.path).length()
                    }.groupBy {
                        val length = File(it.path).length()
                        val fileSize = when {
                            // The band unit is 1_000 * 1024 = 1,024,000 bytes; e.g. 12,000,000
                            // bytes is at least 10,240,000 and below 20,480,000, giving 10MB-20MB,
                            // while exactly 1,024,000 gives <1MB.
                            length >= 1_000 * 1024L * 20 -> "20MB+"

                            length >= 1_000 * 1024L * 10 && length < 1_000 * 1024L * 20 -> "10MB-20MB"

                            length >= 1_000 * 1024L * 5 && length < 1_000 * 1024L * 10 -> "5MB-10MB"

                            length > 1_000 * 1024L && length < 1_000 * 1024L * 5 -> "1MB-5MB"

                            length <= 1_000 * 1024L -> "<1MB"

                            else -> {
                                "other"
                            }
                        }
                        fileSize
                    }
                        .mapValues {
                            it.value.toMutableStateList()
                        }.toList().toMutableStateList()

                    mList.addAll(sections)
                }

                CleanUpFilterEnum.BY_DATE -> {
                    // Sorting newest-first before groupBy makes both the sections and the items
                    // inside them run from newest to oldest; each key is the formatted
                    // modification date.
                    val sections = mainList.value.toMutableList().sortedByDescending {
                        File(it.path).lastModified()
                    }.groupBy {
                        File(it.path).lastModified().formatDateForMe()
                    }.mapValues {
                        it.value.toMutableStateList()
                    }.toList().toMutableStateList()

                    mList.addAll(sections)
                }
            }

            // Only the first section's key is recorded, and only when a section exists, so an
            // empty mainList leaves expandableKey empty.
            if (mList.isNotEmpty()) expandableKey.add(mList[0].first)

        }
    }

    fun addAudioToList(mainActivityViewModel: MainActivityViewModel) {
        // clear() runs on the caller's thread right away, while addAll runs later on Default, so
        // observers can briefly see an empty list.
        audioList.clear()
        viewModelScope.launch(Dispatchers.Default) {
            audioList.addAll(mainActivityViewModel.audioList.value)
        }
    }

    fun addDocToList(mainActivityViewModel: MainActivityViewModel) {
        // Uses the same clear-now, fill-later order as addAudioToList.
        docList.clear()
        viewModelScope.launch(Dispatchers.Default) {
            docList.addAll(mainActivityViewModel.docList.value)
        }
    }

    fun addAppToList(mainActivityViewModel: MainActivityViewModel) {
        _appList.clear()
        // Adds to _appList, and appList shows the same entries.
        viewModelScope.launch(Dispatchers.Default) {
            _appList.addAll(mainActivityViewModel.appList.value)
        }
    }

    fun makeAudioSelectOrDeselect(index: Int) {
        // The element is replaced with a copy rather than changed in place, because a
        // SnapshotStateList records a change only when an element is set, added or removed.
        audioList[index] =
            audioList[index].run { copy(isSelected = !this.isSelected) }
    }

    fun makeDocumentSelectOrDeselect(index : Int){
        // Uses the same replace-with-copy toggle as makeAudioSelectOrDeselect; an index outside
        // docList throws.
        docList[index] = docList[index].copy(isSelected = !docList[index].isSelected)
    }

    // Removes the selected items from every section, deletes their files in the
    // background and finally drops sections that became empty.
    fun deleteSelectedData(
        context: Context,
        mList: SnapshotStateList<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>,
        mainList: MutableStateFlow<ArrayList<DataSelectionViewModel.StorageModel>>
    ) {
        val oldList = mutableStateListOf<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>()
        // The loop iterates this copy while removals go into mList's section lists; section
        // indices stay aligned because whole sections are removed only after the loop.
        oldList.addAll(mList)

        oldList.forEachIndexed { index, pair ->
            val selectedItems = pair.second.filter { it.isSelected }
            if (selectedItems.isNotEmpty()) {
                // removeAll compares with equals, so it drops the items equal to the selected ones
                // collected just above.
                mList[index].second.run {
                    removeAll(selectedItems)
                }

                // Building the lookup as a Set makes each removeAll check a hash lookup instead of
                // a list scan.
                mainList.value.removeAll(selectedItems.map {
                    DataSelectionViewModel.StorageModel(it.path, false)
                }.toSet())

                // GlobalScope is not cancelled when this ViewModel is cleared, so deletion and
                // rescan continue afterwards; one coroutine starts for each section that has
                // selected items.
                GlobalScope.launch(Dispatchers.Default) {
                    selectedItems.forEach {
                        File(it.path).delete()
                    }
                    // Scanning the now-missing paths lets the media store drop their entries; the
                    // completion callback ignores its results.
                    MediaScannerConnection.scanFile(
                        context,
                        selectedItems.map { it.path }.toTypedArray(), null
                    ) { _, _ -> }
                }
            }
        }
        // Runs after the loop, so empty sections disappear without shifting indices the loop still
        // used.
        mList.removeAll {
            it.second.isEmpty()
        }

    }

    fun deleteSelectedAudio(
        selectedAudios: List<DataSelectionViewModel.StorageModel>,
        mainActivityViewModel: MainActivityViewModel,
        context: Context
    ) {
        // The shared list is matched by path with isSelected false, the same way as in
        // deleteSelectedData.
        audioList.removeAll(selectedAudios)
        mainActivityViewModel.audioList.value.removeAll(selectedAudios.map {
            DataSelectionViewModel.StorageModel(it.path, false)
        }.toSet())

        // Unlike deleteSelectedData, all the selected audio files are deleted and scanned in a
        // single coroutine.
        GlobalScope.launch(Dispatchers.Default) {
            selectedAudios.forEach {
                File(it.path).delete()
            }
            MediaScannerConnection.scanFile(
                context, selectedAudios.map { it.path }.toTypedArray(),
                null
            ) { _, _ -> }
        }
    }

    fun deleteSelectedDocuments(
        selectedDocuments: List<DataSelectionViewModel.StorageModel>,
        mainActivityViewModel: MainActivityViewModel,
        context: Context
    ) {
        // Mirrors deleteSelectedAudio for documents: the UI list first, then the shared list, then
        // the files in GlobalScope.
        docList.removeAll(selectedDocuments)
        mainActivityViewModel.docList.value.removeAll(selectedDocuments.map {
            DataSelectionViewModel.StorageModel(it.path, false)
        }.toSet())

        GlobalScope.launch(Dispatchers.Default) {
            selectedDocuments.forEach {
                File(it.path).delete()
            }
            MediaScannerConnection.scanFile(
                context, selectedDocuments.map { it.path }.toTypedArray(),
                null
            ) { _, _ -> }
        }
    }

    fun deleteApp(
        selectedApp: DataSelectionViewModel.AppList,
        mainActivityViewModel: MainActivityViewModel
    ) {
        // Only removes the entry from both lists; nothing here deletes a file or uninstalls a
        // package.
        _appList.remove(selectedApp)
        mainActivityViewModel.appList.value.remove(selectedApp)
    }

    /**
     * Holds the latest bulk select or deselect job; both bulk methods share it, so starting one
     * cancels the other.
     */
    var selectAllJob: Job? = null

    // Indices are taken from a snapshot of the section, then applied to the live list
    // while the job is still active.
    fun makeAllSectionItemSelectOrDeselect(
        data: SnapshotStateList<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>,
        selectAll: Boolean,
        index: Int
    ) {
        // Cancelling the previous job stops its writes at its next isActive check, so two opposite
        // bulk toggles do not overwrite each other element by element.
        selectAllJob?.cancel()
        selectAllJob = viewModelScope.launch(Dispatchers.Default) {
            val snapshot = mutableStateListOf<DataSelectionViewModel.StorageModel>()
            snapshot.addAll(data[index].second)

            val list = data[index].second
            if (selectAll) {
                // Only indices that need to change are collected; e.g. for [selected, unselected,
                // unselected], selectAll gives [1, 2].
                val selectedIndexes =
                    snapshot.withIndex().filterNot { it.value.isSelected }.map { it.index }
                selectedIndexes.forEach {
                    // isActive is checked for each element, so a cancelled job may have changed
                    // only some items.
                    if (isActive) list[it] =
                        list[it].run { copy(isSelected = true) }

                }
            } else {
                val selectedIndexes = snapshot.withIndex().filter { it.value.isSelected }.map {
                    it.index
                }
                selectedIndexes.forEach {
                    if (isActive) list[it] =
                        list[it].copy(isSelected = false)
                }
            }
        }
    }

    fun makeAllListItemSelectOrDeselect(
        data: MutableList<DataSelectionViewModel.StorageModel>,
        selectAll: Boolean
    ) {
        selectAllJob?.cancel()
        selectAllJob = viewModelScope.launch(Dispatchers.Default) {
            // The ArrayList copy fixes which indices to change before any element is rewritten.
            val snapshot = ArrayList(data)
            if (selectAll) {
                val selectedIndexes =
                    snapshot.withIndex().filterNot { it.value.isSelected }.map { it.index }
                selectedIndexes.forEach {
                    // Works on any MutableList and replaces each element with a copy, just as the
                    // section version does.
                    if (isActive) data[it] = data[it].run { copy(isSelected = true) }

                }
            } else {
                val selectedIndexes = snapshot.withIndex().filter { it.value.isSelected }.map {
                    it.index
                }
                selectedIndexes.forEach {
                    if (isActive) data[it] = data[it].copy(isSelected = false)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only logs here; viewModelScope coroutines are cancelled by ViewModel itself, but the
        // GlobalScope deletions keep running.
        Log.d("cleanUpViewModel", "cleared")
    }
}
