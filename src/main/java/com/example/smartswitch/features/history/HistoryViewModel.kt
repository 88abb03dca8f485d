/*
 * Loads what the device has received into Compose state lists for a history screen. getAllData
 * starts one coroutine per kind of data, each reading its own subfolder of the received-data
 * directory under public Downloads, sorting the files newest first and replacing the matching
 * list. Apps and audio also get an icon or thumbnail for each file, computed in parallel. Contacts
 * are loaded separately from DataGetter through getAllContacts and sorted by name. The selection
 * button state and the selected apps list are only held here and are set by callers.
 */
package com.example.smartswitch.features.history

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.database.DataGetter
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.loadThumbnail
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(var dataGetter: DataGetter) : ViewModel() {

    var historyAppAdCounter:Int = 0

    /**
     * Each pair is an APK file path with its icon, which is null when the archive can't be parsed.
     */
    val appList = mutableStateListOf<Pair<String, Drawable?>>()
    val imageList  = mutableStateListOf<String>()
    val videoList = mutableStateListOf<String>()
    /**
     * Each pair is an audio file path with its thumbnail wrapped as a BitmapDrawable.
     */
    val audioList = mutableStateListOf<Pair<String,Drawable?>>()
    val docList = mutableStateListOf<String>()
    /**
     * Filled only by getAllContacts.
     */
    val contactList = mutableStateListOf<DataSelectionViewModel.DataSelectedContactModel>()

    /**
     * The received apps picked on the apps tab, by path.
     */
    val selectedAppsList = mutableStateListOf<Pair<String, Drawable?>>()

    /**
     * What the selection button shows: the picked count, the most that may be picked, and whether it
     * is shown at all.
     */
    val selectionButton = MutableStateFlow(Triple(0, 0, false))

    /**
     * Replaces the whole triple in one assignment, so collectors see the count, maximum and
     * visibility change together.
     */
    fun showButton(selectedCount: Int, maxCount: Int, show: Boolean) {
        selectionButton.value = Triple(selectedCount, maxCount, show)
    }

    /**
     * Opens the phone's own entry for a received contact, found by its number.
     */
    fun openContact(context: Context, contact: DataSelectionViewModel.DataSelectedContactModel) {
        FireBaseEventManager.logEvent("History_Contact_Clicked")
        // The number is encoded so that characters such as '#' or '+' are not read as URI syntax.
        val lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contact.phonenumber))
        // use closes the cursor. Only the first match's ID is kept, and the result is null both
        // when the query returns no cursor and when it finds no rows.
        val contactId = context.contentResolver.query(lookupUri, arrayOf(PhoneLookup._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(PhoneLookup._ID)) else null
        }
        if (contactId == null) {
            Toast.makeText(context, R.string.no_contact_found_associated_with_this_number, Toast.LENGTH_SHORT).show()
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)))
        }
    }



    init {
        Log.d("history","history viewmodel init")

    }

    fun getAllData(context: Context) {
        // The five child launches inherit Dispatchers.Default and run concurrently, each writing
        // only its own list.
        viewModelScope.launch(Dispatchers.Default) {
            val parentDir = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${SendOrReceiveService.REC_DATA_DIR_NAME}"
            )

            launch {
                getAppData(context,parentDir)
            }
            launch {
                getData(parentDir,DataType.DATA_VIDEO.dataType,videoList)
            }
            launch {
                getData(parentDir,DataType.DATA_IMAGE.dataType,imageList)
            }
            launch {
                getAudioData(context,parentDir)
            }
            launch {
                getData(parentDir,DataType.DATA_DOCUMENT.dataType,docList)
            }



        }

    }

    /**
     * If the folder is missing or empty, appList keeps its previous contents.
     */
    suspend fun getAppData(context: Context,parentDir:File) {
        coroutineScope {
            val packageManager = context.packageManager
            val path = "$parentDir/${DataType.DATA_APP.dataType}"
            val files = File(path).listFiles()
            if (!files.isNullOrEmpty()) {
                if (files.size > 1) {
                    files.sortByDescending { file ->
                        file.lastModified()
                    }
                }
                // One async per file. awaitAll returns results in the order of files, so the
                // newest-first order is kept.
                val drawableDeferred = files.map {
                    async(Dispatchers.Default) {
                        val packageInfo = packageManager.getPackageArchiveInfo(it.path, 0)
                        // An archive's applicationInfo does not point at the file itself, so
                        // loadIcon could not read the APK's resources without these two paths.
                        packageInfo?.applicationInfo?.sourceDir = it.path
                        packageInfo?.applicationInfo?.publicSourceDir = it.path
                        val drawable = packageInfo?.applicationInfo?.loadIcon(packageManager)
                        return@async Pair(it.path, drawable)
                    }


                }
                // The list is refilled only after every icon is ready.
                appList.clear()
                appList.addAll(drawableDeferred.awaitAll())


            }
        }
    }

    /**
     * Follows the same pattern as getAppData, but uses thumbnails from loadThumbnail instead of
     * app icons.
     */
    suspend fun getAudioData(context: Context,parentDir: File) {
        coroutineScope {

            val path = "$parentDir/${DataType.DATA_AUDIO.dataType}"
            val files = File(path).listFiles()
            if (!files.isNullOrEmpty()) {
                if (files.size > 1) {
                    files.sortByDescending { file ->
                        file.lastModified()
                    }
                }
                val drawableDeferred = files.map {
                    async(Dispatchers.Default) {

                        val thumbnail = context.loadThumbnail(it.path)
                        val drawable = BitmapDrawable(context.resources, thumbnail)
                        return@async Pair(it.path, drawable)
                    }

                }
                audioList.clear()
                audioList.addAll(drawableDeferred.awaitAll())


            }


        }
    }

    /**
     * Runs without suspending, inside the caller's coroutine. mime is used as the subfolder name
     * under parentDir.
     */
    fun getData(parentDir:File,mime:String,list:SnapshotStateList<String>){
        val path = "$parentDir/${mime}"
        val files = File(path).listFiles()
        if (!files.isNullOrEmpty()) {
            if (files.size > 1) {
                files.sortByDescending { file ->
                    file.lastModified()
                }
            }
            // The list is replaced only when files exist, so old entries stay when the folder has
            // been emptied or removed.
            list.clear()
            list.addAll(files.map {
                it.path
            })

        }

    }

    /**
     * The name sort puts contacts in alphabetical order. A null result from dataGetter leaves the
     * list cleared and empty.
     */
    suspend fun getAllContacts(){
        val contacts = dataGetter.getAllContacts()?.sortedBy { it.name }
        contactList.clear()
        if (contacts != null) {
            contactList.addAll(contacts)
        }
    }



    /**
     * Only logs; the lists and flows need no release.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("history", "clear")
    }


}
