/*
 * Checks the history screen. It lists files received under SendOrReceiveService.REC_DATA_DIR_NAME
 * in the public Downloads folder, plus contacts stored through the app's DAO. Files and contacts
 * are put in place before launch. The history tab is then opened from the bottom navigation, and
 * the tab layout, Compose rows and empty state are inspected. The last test calls openFile and
 * HistoryViewModel.openContact directly, checking the started intent and the toast.
 */
package com.example.smartswitch.features.history

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.content.Intent
import android.os.Environment
import android.view.View
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.utill.extensionfunction.openFile
import com.example.smartswitch.utill.hiltdagger.MyModule
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.example.smartswitch.waitUntil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import com.example.smartswitch.composeNode
import com.example.smartswitch.composeTexts
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a 10-byte file at Downloads/<dir>/<type>/<name>. The type folder decides its tab; for
     * example, "image" lands under Images.
     */
    private fun received(type: String, name: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "${SendOrReceiveService.REC_DATA_DIR_NAME}/$type/$name"
    ).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }

    @Test
    fun historyHasATabPerReceivedTypeAndForContacts() {
        storeSettings(privacyAccepted = true)
        received("image", "a.jpg")
        runBlocking {
            // The contact is stored through the DAO that MyModule builds, before the activity
            // starts, so it is already present when history loads.
            MyModule.getAppDao(MyModule.getAppData(app))
                .insertContact(DataSelectionViewModel.DataSelectedContactModel(name = "Ann", phonenumber = "555"))
        }
        val activity = launchMainActivity().get()
        activity.binding.bottomNav.selectedItemId = R.id.menu_history
        idleFor(1)
        val tabs = activity.findViewById<TabLayout>(R.id.dataselectedshowtablayout)!!
        // One tab per received type folder plus one for contacts gives two tabs here.
        assertTrue(waitUntil { tabs.tabCount == 2 })
        // The type tab comes before Contacts.
        assertEquals(listOf("Images", "Contacts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun receivedAppAndContactRowsDrawTheirTextsApart() {
        storeSettings(privacyAccepted = true)
        received("app", "tool.apk")
        runBlocking {
            val dao = MyModule.getAppDao(MyModule.getAppData(app))
            dao.insertContact(DataSelectionViewModel.DataSelectedContactModel(name = "Ann", phonenumber = "555"))
            dao.insertContact(DataSelectionViewModel.DataSelectedContactModel(name = "Bo", phonenumber = "777"))
            // Two received contacts may share a number.
            dao.insertContact(DataSelectionViewModel.DataSelectedContactModel(name = "Cy", phonenumber = "777"))
        }
        val activity = launchMainActivity().get()
        activity.binding.bottomNav.selectedItemId = R.id.menu_history
        idleFor(1)
        val tabs = activity.findViewById<TabLayout>(R.id.dataselectedshowtablayout)!!
        assertTrue(waitUntil { tabs.tabCount == 2 })
        val pages = activity.findViewById<View>(R.id.dataselectedshowviewpager)!!
        // Returns the bounds of the node with this text inside the pager. A missing node fails
        // with a null pointer error.
        fun drawn(text: String) = composeNode(pages, text)!!.boundsInRoot
        assertTrue(waitUntil { "tool.apk" in composeTexts(pages) })
        // A tap picks the app or leaves it; its name and size stay drawn either way.
        repeat(2) {
            assertTrue(tapComposeText(pages, "tool.apk"))
            idleFor(1)
            // The size text is computed with bytesIntoHumanReadable for the 10-byte file, and
            // empty bounds would mean the text is not drawn.
            listOf("tool.apk", 10L.bytesIntoHumanReadable()).forEach { assertFalse(it, drawn(it).isEmpty) }
        }
        // The second tab is Contacts, after the app tab.
        tabs.getTabAt(1)!!.select()
        idleFor(1)
        // Each name must end at or above the top of its number, so the two texts never overlap.
        listOf("Ann" to "555", "Bo" to "777").forEach { (name, number) ->
            assertTrue(name, drawn(name).bottom <= drawn(number).top)
        }
        // Cy shares 777 with Bo and must still get a drawn row.
        assertFalse(drawn("Cy").isEmpty)
    }

    @Test
    fun historyWithNothingReceivedSaysSo() {
        storeSettings(privacyAccepted = true)
        // Only the empty received folder exists, so reading it finds nothing and the empty-state
        // view must show.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), SendOrReceiveService.REC_DATA_DIR_NAME).mkdirs()
        val activity = launchMainActivity().get()
        activity.binding.bottomNav.selectedItemId = R.id.menu_history
        idleFor(1)
        val noData = activity.findViewById<View>(R.id.noDataFoundInclude)!!
        assertTrue(waitUntil { noData.visibility == View.VISIBLE })
    }

    @Test
    fun receivedItemsOpenThroughTheFileProviderAndContactsApp() {
        storeSettings(privacyAccepted = true)
        val image = received("image", "b.jpg")
        val activity = launchMainActivity().get()
        image.openFile(activity, "image/*")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("image/*", opened.type)
        // The authority must equal providerLink, so the image is handed out as a content URI from
        // that provider.
        assertEquals(SendOrReceiveService.providerLink, opened.data!!.authority)

        val viewModel = HistoryViewModel(MyModule.getAppDao(MyModule.getAppData(app)))
        viewModel.openContact(activity, DataSelectionViewModel.DataSelectedContactModel(name = "Bo", phonenumber = "777"))
        // No contact with 777 is set up in the contacts provider, so openContact can only answer
        // with this toast.
        assertEquals(app.getString(R.string.no_contact_found_associated_with_this_number), ShadowToast.getTextOfLatestToast())
    }
}
