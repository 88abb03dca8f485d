/*
 * Queries device content for the data-selection screens: documents, images, videos and audio from
 * MediaStore, phone contacts from the Contacts provider, and user-installed apps from
 * PackageManager, each mapped into DataSelectionViewModel model types. The storage queries share
 * isStoragePermissionGranted and return an empty list without it. Contacts return null instead, so
 * a caller can tell a missing permission from an empty address book. File queries read the DATA
 * column as an absolute path, which later goes to File and MediaMetadataRetriever. Audio and apps
 * suspend and spread their per-item work over Dispatchers.Default; the other queries run on the
 * caller's thread.
 */
package com.example.smartswitch.utill.extensionfunction

import android.Manifest
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.lifecycle.ViewModel

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun isStoragePermissionGranted(context: Context):Boolean{
    // From Android 11 (R) on, this reports all-files access, which is separate from the runtime
    // permission. Older versions check READ_EXTERNAL_STORAGE instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        PermissionManager.checkForPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            context
        )
    }
}

/**
 * Returns document-like files (office formats, text, HTML, APK, ZIP) newest-modified first,
 * matched on MediaStore's MIME type column.
 */
fun ViewModel.getAllDoc(context: Context):ArrayList<DataSelectionViewModel.StorageModel>{
    if (isStoragePermissionGranted(context)){
        val projections= arrayOf(MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns.DISPLAY_NAME)
        val list= arrayListOf<DataSelectionViewModel.StorageModel>()
        // The exact strings come from the platform MIME map. The same array sets both the number
        // of "?" placeholders and the bound arguments, so the two counts always match.
        val fileTypes= arrayOf(
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("html"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip")
        )

        // one "mime_type=?" condition per file type, joined with OR
        val selection=fileTypes.joinToString(" OR ") { MediaStore.Files.FileColumns.MIME_TYPE+ "=?" }
        // "external" is the primary external volume; the DESC sort on DATE_MODIFIED puts the
        // newest files first.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projections,
            selection,
            fileTypes,
            MediaStore.Files.FileColumns.DATE_MODIFIED+" DESC")?.use {cur->

            val dataColumn = cur.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val fileName= cur.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            while (cur.moveToNext()){
                var path: String? =cur.getString(dataColumn)
                // A row with a null or empty path is still added, with an empty path, so the list
                // keeps one entry per matching row.
                if (path.isNullOrEmpty())
                    path=""

                // Only the path is set; the other StorageModel fields keep their defaults.
                val data= DataSelectionViewModel.StorageModel(path)
                list.add(data)
            }

        }
        return list
    }else{
        return arrayListOf()// storage permission not granted
    }

}
/**
 * Reads every phone row from the Contacts provider into models of raw contact id, name, number and
 * false, sorted by name, with repeated numbers removed.
 */
fun ViewModel.getMeAllContacts(context: Context):ArrayList<DataSelectionViewModel.DataSelectedContactModel>?{
    // Either contacts permission is enough to attempt the read.
    if (PermissionManager
            .checkForPermission(Manifest.permission.WRITE_CONTACTS,context)  ||
        PermissionManager.checkForPermission(Manifest.permission.READ_CONTACTS,context))
    {
        var phoneList= arrayListOf<DataSelectionViewModel.DataSelectedContactModel>()

        // A null projection, selection and sort order return every column of every phone row in
        // provider order; sorting happens below.
        val cursor= context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,null,null,null)

        if (cursor!=null){
            if (cursor.count>0){
                while (cursor.moveToNext()){
                    // The raw contact id is read as text and turned into an Int when the model is
                    // built, so a missing or non-numeric id throws there.
                    val contactId= cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID))
                    val contactNameColumn= cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)
                    var contactName: String?=if (cursor.isNull(contactNameColumn)){null} else{ cursor.getString(contactNameColumn)}

                    val contactPhoneColumn=cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    var phoneNumber: String?=if (cursor.isNull(contactPhoneColumn)){null} else{ cursor.getString(contactPhoneColumn)}

                    // Rows with no display name are dropped. A missing number becomes "Unknown".
                    if (contactName != null){
                        phoneList.add(
                            DataSelectionViewModel.DataSelectedContactModel(
                                contactId!!.toInt(),contactName,
                                phoneNumber?:"Unknown",false)
                        )
                    }
                }
            }
            // Sorting happens before de-duplication, so for each number the contact kept is the
            // first by case-insensitive name. All rows with no number share "Unknown", so only one
            // of them survives.
            if (phoneList.size > 1)
                // Lowercasing puts "alice", "Bob" and "carol" in that order; a plain compare would
                // put "Bob" first.
                phoneList.sortWith(compareBy { it.name.lowercase(Locale.ROOT) })

            // One Phone row exists per number, so a contact with several numbers can appear
            // several times. Only repeated numbers are removed.
            val contactsWithoutDuplicate=ArrayList(phoneList.distinctBy { it.phonenumber })
            phoneList=contactsWithoutDuplicate


        }
        // With no rows the list stays empty, and with a null cursor the empty list from above is
        // returned.
        cursor?.close()
        return phoneList
    }
    // Null means neither contacts permission is granted, which is distinct from an empty list when
    // the query found nothing.
    return null
}

/**
 * Lists installed apps that are not system apps and not this app, each with its label, package
 * name, APK path, icon, last-used time and APK size, sorted by lowercase label.
 */
suspend fun ViewModel.getMeAllApps(context: Context):ArrayList<DataSelectionViewModel.AppList>{
    val apps = arrayListOf<DataSelectionViewModel.AppList>()
    val myPackage = context.packageName

    coroutineScope {
        val pm = context.packageManager
        // Aggregating over the range from 0 to now gives one entry per package, keyed by package
        // name; a package with no entry gets a usageTime of 0.
        val usage = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .queryAndAggregateUsageStats(0, System.currentTimeMillis())

        // GET_META_DATA only adds meta-data bundles; every installed package is returned and
        // filtered per package below.
        val packagesJob = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)

        // Create deferred jobs for processing each package
        val deferredList = packagesJob.map { packageInfo ->
            async(Dispatchers.Default) {
                val isSystemApp = isSystemPackage(packageInfo)

                if (!isSystemApp) {
                    val appName = packageInfo.applicationInfo.loadLabel(pm).toString()
                    val appInfo = packageInfo.packageName
                    // publicSourceDir is the APK's path; it serves both as the app's apkPath and
                    // for reading the APK size.
                    val appSize = packageInfo.applicationInfo.publicSourceDir
                    val icon = pm.getApplicationIcon(appInfo ?: "")

                    if (myPackage != appInfo) {
                        DataSelectionViewModel.AppList(appInfo,appName,appSize,icon = icon,
                            usageTime = usage[appInfo]?.lastTimeUsed ?: 0, apkSize = File(appSize ?: "").length())
                    } else null
                } else null
            }
        }

        // awaitAll returns results in the order of packagesJob, and any failing job makes the
        // whole call throw.
        val results = deferredList.awaitAll()
        results.filterNotNull().forEach { appList ->
            apps.add(appList)
        }

        if (apps.size > 1)
            // Sorting lowercases names so upper and lower case names interleave alphabetically.
            apps.sortBy { appList -> appList.name.lowercase() }
    }

    return apps
}


/**
 * Returns audio files newest-modified first, each with its embedded cover art wrapped in a
 * drawable.
 */
suspend fun ViewModel.getMeAllAudio(context: Context): ArrayList<DataSelectionViewModel.StorageModel> {
    if (isStoragePermissionGranted(context)) {
        return coroutineScope {
            val projections = arrayOf(
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID
            )
            val tempList: ArrayList<DataSelectionViewModel.StorageModel> = arrayListOf()

            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projections,
                null,
                null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
            )?.use { cur ->
                val dataColumn = cur.getColumnIndex(MediaStore.Audio.Media.DATA)

                // Rows arrive newest-modified first, and the thumbnail step keeps that order.
                while (cur.moveToNext()) {
                    // A null DATA value becomes "" here. loadThumbnail then fails to open the
                    // empty path and returns null through its catch.
                    val path: String? = cur.getString(dataColumn) ?: ""
                    val data = DataSelectionViewModel.StorageModel(path ?: "", drawable = null)
                    tempList.add(data)
                }
            }

            // One coroutine per track on Dispatchers.Default. With awaitAll the result order
            // matches tempList, and a failure in any thumbnail load fails the whole call.
            val deferredList = tempList.map { model ->
                async(Dispatchers.Default) {
                    val bitmap = context.loadThumbnail(model.path)
                    // copy keeps the path and replaces only the drawable. A new BitmapDrawable is
                    // always created, whatever loadThumbnail returns.
                    model.copy(
                        drawable = BitmapDrawable(context.resources, bitmap),
                    )
                }
            }
            val finalList: ArrayList<DataSelectionViewModel.StorageModel> = arrayListOf()

            finalList.addAll(deferredList.awaitAll())
            finalList
        }
    } else {
        return arrayListOf()// storage permission not granted
    }
}
/**
 * Returns videos newest-modified first as StorageModels holding only the path; no thumbnails are
 * loaded here.
 */
fun ViewModel.getMeAllVideos(context: Context):ArrayList<DataSelectionViewModel.StorageModel>{
    if (isStoragePermissionGranted(context)){
        val projections= arrayOf(MediaStore.Video.Media.DATA,MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
        val list= arrayListOf<DataSelectionViewModel.StorageModel>()
        context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projections,
            null,null,MediaStore.Video.Media.DATE_MODIFIED+" DESC")?.use {cur->

            val dataColumn= cur.getColumnIndex(MediaStore.Video.Media.DATA)
            val bucketName= cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            // Rows come newest-modified first. Empty or null paths are kept as "".
            while (cur.moveToNext()){
                var path: String? =cur.getString(dataColumn)
                if (path.isNullOrEmpty())
                    path=""
                val data= DataSelectionViewModel.StorageModel(path)
                list.add(data)


            }

        }
        return list
    }else{
        return arrayListOf()// storage permission not granted
    }
}
/**
 * Returns images newest-modified first as StorageModels holding only the path, like the video
 * query.
 */
fun ViewModel.getMeAllImages(context: Context):ArrayList<DataSelectionViewModel.StorageModel>{

    if (isStoragePermissionGranted(context)){
        val list=ArrayList<DataSelectionViewModel.StorageModel>()
        val projections= arrayOf(MediaStore.Images.Media.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,projections,
            null,null,MediaStore.Images.Media.DATE_MODIFIED+" DESC")?.use {cur->

            val dataColumn=cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Unlike the DATA lookup, this throws if the column is absent from the result.
            val bucketName=cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            while (cur.moveToNext()){

                var path: String? =cur.getString(dataColumn)
                if (path.isNullOrEmpty())
                    path = ""
                val data = DataSelectionViewModel.StorageModel(path)
                list.add(data)
            }

        }
        return list
    }else{
        return arrayListOf()// storage permission not granted
    }

}

/**
 * Because the check is a single bit, apps that ship with the system and were later updated still
 * count as system apps, since they keep FLAG_SYSTEM.
 */
fun ViewModel.isSystemPackage(pkgInfo: PackageInfo): Boolean {
    // FLAG_SYSTEM is one bit in flags. Any non-zero result of the mask means the app is installed
    // as part of the system image.
    return (pkgInfo.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
}
