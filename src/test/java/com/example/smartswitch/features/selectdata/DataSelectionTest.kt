/*
 * Checks the send-side data selection screen. Contacts permissions are granted and one image is
 * registered before launch, the main view model's preload is awaited, and Send opens the selection
 * graph. One test counts the tabs. The other selects the image through the Hilt-built
 * DataSelectionViewModel scoped to the selectdata graph, follows the review screen on to
 * preparation, and checks what the service holds.
 */
package com.example.smartswitch.features.selectdata

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.Manifest
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.example.smartswitch.FakeMediaStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataSelectionTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()
    private val image = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048)) }

    private fun openDataSelection(): MainActivity {
        storeSettings(privacyAccepted = true)
        // Both contacts permissions are granted before launch.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(
                mapOf(MediaStore.Images.Media.DATA to image.path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "DCIM")
            )
        )
        val activity = launchMainActivity().get()
        assertTrue(waitUntil { activity.mainActivityViewModel.done.value })
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        idleFor(2)
        return activity
    }

    @Test
    fun sendOpensTheSixTabsOverThePreloadedData() {
        val activity = openDataSelection()
        assertEquals(R.id.dataSelectionFragment, activity.navController.currentDestination?.id)
        val tabs = activity.findViewById<TabLayout>(R.id.dataSelectionTabLayout)
        // Six tabs must appear over the preloaded data; a missing layout counts as zero.
        assertTrue(waitUntil { (tabs?.tabCount ?: 0) == 6 })
    }

    @Test
    fun aSelectedImageIsCountedAndReviewedWithItsSize() {
        val activity = openDataSelection()
        val entry = activity.navController.getBackStackEntry(R.id.selectdata_navigation)
        // The view model is taken from the graph's back stack entry with HiltViewModelFactory, so
        // it is the instance scoped to that graph.
        val viewModel = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[DataSelectionViewModel::class.java]
        assertTrue(waitUntil { viewModel._imageList.isNotEmpty() })
        // Marks item 0 of the image list as selected under the image data type.
        viewModel.addItemToSelected(true, viewModel._imageList, DataType.DATA_IMAGE.dataType, 0, activity)
        val sendBar = activity.findViewById<View>(R.id.sendDataMainCons)!!
        assertTrue(waitUntil { sendBar.visibility == View.VISIBLE })
        // The send bar shows once one file is picked, with the count in its text.
        assertEquals("Send 1 files", activity.findViewById<TextView>(R.id.sendBtnDes)!!.text.toString())

        // selectDataSubCons first opens the review screen. The same id, pressed again on the
        // review screen, hands the selection on.
        activity.findViewById<View>(R.id.selectDataSubCons)!!.performClick()
        idleFor(2)
        assertEquals(R.id.showSelectedDataMainFragment, activity.navController.currentDestination?.id)
        assertTrue(waitUntil { activity.findViewById<TabLayout>(R.id.dataselectedshowtablayout)?.tabCount == 1 })
        // The 2048-byte image is shown as "2.00 KB".
        assertEquals("2.00 KB", activity.findViewById<TextView>(R.id.totalSelectedSize)!!.text.toString())

        activity.findViewById<View>(R.id.selectDataSubCons)!!.performClick()
        idleFor(1)
        // The service's sender list holds exactly the one selected image.
        assertEquals(listOf(image.path), activity.mService!!.selectedDataFromSender.value.map { it.filePath })
        assertEquals(R.id.transferringPreparation, activity.navController.currentDestination?.id)
    }
}
