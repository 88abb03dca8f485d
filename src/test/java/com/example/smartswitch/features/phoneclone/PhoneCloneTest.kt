/*
 * Covers phone clone. A shared launcher registers one image and one phone contact with
 * FakeMediaStore, plus any extra tables a test passes in, waits for the main view model's preload,
 * and opens phone clone from home. The tests check that PhoneCloneViewModel hands on a list that
 * later rebuilds leave alone. They check that Receive routes through the permission dialog, then
 * preparation, then the barcode screen as conditions are met. They also check that Send lists
 * every category, asks for contacts access, and passes the full selection to the service.
 */
package com.example.smartswitch.features.phoneclone

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.smartswitch.FakeMediaStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.MainActivityViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import kotlinx.coroutines.runBlocking
import com.example.smartswitch.R
import com.example.smartswitch.composeNode
import com.example.smartswitch.composeTexts
import androidx.compose.ui.semantics.SemanticsActions
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.ui.makeorscanbarcode.ShadowWifiDirect
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWifiDirect::class])
class PhoneCloneTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every file is 2048 bytes, shown as "2.00 KB".
     */
    private fun file(suffix: String) = File.createTempFile("file", suffix).apply { writeBytes(ByteArray(2048)) }
    private val image = file(".jpg")

    /**
     * Extra tables are spread between the images table and the contacts table.
     */
    private fun openPhoneClone(vararg more: Pair<Uri, List<Map<String, Any?>>>): MainActivity {
        storeSettings(privacyAccepted = true)
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(
                mapOf(MediaStore.Images.Media.DATA to image.path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "DCIM")
            ),
            *more,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI to listOf(
                mapOf(
                    ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID to "7",
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY to "Ada",
                    ContactsContract.CommonDataKinds.Phone.NUMBER to "555 0100"
                )
            )
        )
        val activity = launchMainActivity().get()
        // Waits for the done flag, so the preloaded lists are filled before the phone clone button
        // is pressed.
        assertTrue(waitUntil { activity.mainActivityViewModel.done.value })
        activity.findViewById<View>(R.id.homePhoneCloneBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    private fun receive(activity: MainActivity, expected: Int) {
        // Pops back to the send/receive choice without removing it, so every call presses Receive
        // from the same screen.
        activity.navController.popBackStack(R.id.phoneCloneSendRecSelectionFragment, false)
        idleFor(1)
        activity.findViewById<View>(R.id.btnReceive)!!.performClick()
        // The destination is checked straight after the click, before idling.
        assertEquals(expected, activity.navController.currentDestination?.id)
        idleFor(1)
    }

    @Test
    fun aRebuiltSelectionLeavesTheOneHandedOnAsItWas() {
        // The main view model holds just the one image, which the rebuild reads.
        val main = MainActivityViewModel().apply { imageList.value = arrayListOf(DataSelectionViewModel.StorageModel(image.path)) }
        val viewModel = PhoneCloneViewModel()
        runBlocking { viewModel.updateSelectedData(main) }
        val handedOn = viewModel.selectedData.value
        // Unchecking select-all and rebuilding must give a new, empty selection while the list
        // taken earlier still holds the image. That means the rebuild replaces the value rather
        // than changing the old list.
        viewModel.imageListSize.value = viewModel.imageListSize.value.copy(isCheckedAll = false)
        runBlocking { viewModel.updateSelectedData(main) }
        assertEquals(listOf(image.path), handedOn.map { it.filePath })
        assertEquals(emptyList<String>(), viewModel.selectedData.value.map { it.filePath })
    }

    @Test
    fun receiveAsksForPermissionsThenReadinessThenScans() {
        val activity = openPhoneClone()
        assertEquals(R.id.phoneCloneSendRecSelectionFragment, activity.navController.currentDestination?.id)
        // With nothing granted, Receive opens the receiver permission dialog.
        receive(activity, R.id.permissionDialogForReceiver)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA)
        // With contacts and camera granted but Wi-Fi, location and the other permissions missing,
        // Receive stops at preparation.
        receive(activity, R.id.transferringPreparation)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS
        )
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Once every permission, Wi-Fi and GPS are ready, Receive goes straight on to the barcode
        // screen.
        receive(activity, R.id.nav_makeorscanbarcode)
    }

    /**
     * A fixed 360×720 dp screen gives the scroll and above-the-button checks a known height.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun sendListsEachCategoryReadsContactsOnAllowAndHandsTheSelectionOn() {
        // The .apk file is not registered as media; it only serves as the source of both packages.
        val files = listOf(".mp4", ".mp3", ".pdf", ".apk").map(::file)
        listOf("one", "two").forEach {
            // Two packages point at the 2 KB apk, so Apps reads "2 Apps (4.00 KB)".
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.$it"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.$it"; publicSourceDir = files[3].path }
            })
            shadowOf(app.packageManager).setApplicationIcon("com.example.$it", ColorDrawable(Color.GREEN))
        }
        val activity = openPhoneClone(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Video.Media.DATA to files[0].path)),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Audio.Media.DATA to files[1].path)),
            MediaStore.Files.getContentUri("external") to listOf(mapOf(MediaStore.Files.FileColumns.DATA to files[2].path)),
        )
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        idleFor(1)
        assertEquals(R.id.phoneCloneFragment, activity.navController.currentDestination?.id)
        val entry = activity.navController.getBackStackEntry(R.id.phoneclone_navigation)
        val viewModel = ViewModelProvider(entry)[PhoneCloneViewModel::class.java]
        val screen = activity.window.decorView
        assertTrue(waitUntil { "2 Apps (4.00 KB)" in composeTexts(screen) })
        // The send total is image, video, audio and pdf at 2 KB each plus the 4 KB of apps: 12 KB.
        // Contacts are not counted until access is allowed.
        assertTrue(composeTexts(screen).containsAll(listOf("Photos", "1 (2.00 KB)", "Contacts", "Allow access to read your contacts", "Send (12.00 KB)")))

        // Every category's row fills the card: the list scrolls to bring the last one above the floating Send button.
        generateSequence(composeNode(screen, "Allow")) { it.parent }.first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        idleFor(1)
        // True when the text is drawn, with non-empty bounds, and its bottom sits at or above the
        // top of the named Send button.
        fun shownAbove(send: String, text: String) =
            composeNode(screen, text)!!.boundsInRoot.let { !it.isEmpty && it.bottom <= composeNode(screen, send)!!.boundsInRoot.top }
        assertTrue(shownAbove("Send (12.00 KB)", "Allow") && shownAbove("Send (12.00 KB)", "Allow access to read your contacts"))
        assertTrue(tapComposeText(screen, "Allow"))
        // The shadow records the permission request without answering it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The grant result is delivered by hand, with both permissions granted, so the screen
        // reads contacts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // The single contact is counted as 1000 B.
        assertTrue(waitUntil { "1 (1000 B)" in composeTexts(screen) })
        // Seven entries: image, video, audio, pdf, two apps and the contact.
        assertTrue(waitUntil { viewModel.selectedData.value.size == 7 })
        // The new total is 12288 + 1000 = 13288 B, and 13288 / 1024 ≈ 12.98 KB.
        assertTrue(shownAbove("Send (12.98 KB)", "1 (1000 B)"))

        assertTrue(tapComposeText(screen, "Send (12.98 KB)"))
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.transferringPreparation })
        // The expected order is image, the four files, the second app's apk, then the contact.
        // Contact entries are compared by phone number and all others by file path.
        assertEquals(
            listOf(image.path) + files.map { it.path } + files[3].path + "555 0100",
            activity.mService!!.selectedDataFromSender.value.map { it.contactModel?.phonenumber ?: it.filePath }
        )
    }
}
