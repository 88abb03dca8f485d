package com.example.smartswitch.features.phoneclone

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.smartswitch.FakeMediaStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.composeTexts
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
    private val image = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048)) }

    private fun openPhoneClone(): MainActivity {
        storeSettings(privacyAccepted = true)
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(
                mapOf(MediaStore.Images.Media.DATA to image.path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "DCIM")
            ),
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI to listOf(
                mapOf(
                    ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID to "7",
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY to "Ada",
                    ContactsContract.CommonDataKinds.Phone.NUMBER to "555 0100"
                )
            )
        )
        val activity = launchMainActivity().get()
        assertTrue(waitUntil { activity.mainActivityViewModel.done.value })
        activity.findViewById<View>(R.id.homePhoneCloneBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    private fun receive(activity: MainActivity, expected: Int) {
        activity.navController.popBackStack(R.id.phoneCloneSendRecSelectionFragment, false)
        idleFor(1)
        activity.findViewById<View>(R.id.btnReceive)!!.performClick()
        assertEquals(expected, activity.navController.currentDestination?.id)
        idleFor(1)
    }

    @Test
    fun receiveAsksForPermissionsThenReadinessThenScans() {
        val activity = openPhoneClone()
        assertEquals(R.id.phoneCloneSendRecSelectionFragment, activity.navController.currentDestination?.id)
        receive(activity, R.id.permissionDialogForReceiver)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA)
        receive(activity, R.id.transferringPreparation)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS
        )
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        receive(activity, R.id.nav_makeorscanbarcode)
    }

    @Test
    fun sendListsEachCategoryReadsContactsOnAllowAndHandsTheSelectionOn() {
        val activity = openPhoneClone()
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        idleFor(1)
        assertEquals(R.id.phoneCloneFragment, activity.navController.currentDestination?.id)
        val entry = activity.navController.getBackStackEntry(R.id.phoneclone_navigation)
        val viewModel = ViewModelProvider(entry)[PhoneCloneViewModel::class.java]
        val screen = activity.window.decorView
        assertTrue(waitUntil { "1 (2.00 KB)" in composeTexts(screen) })
        assertTrue(composeTexts(screen).containsAll(listOf("Photos", "Contacts", "Allow access to read your contacts", "Send (2.00 KB)")))

        assertTrue(tapComposeText(screen, "Allow"))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertTrue(waitUntil { "1 (1000 B)" in composeTexts(screen) })
        assertTrue(waitUntil { viewModel.selectedData.value.size == 2 })

        assertTrue(tapComposeText(screen, "Send (2.98 KB)"))
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.transferringPreparation })
        assertEquals(listOf(image.path, "555 0100"), activity.mService!!.selectedDataFromSender.value.map { it.contactModel?.phonenumber ?: it.filePath })
    }
}
