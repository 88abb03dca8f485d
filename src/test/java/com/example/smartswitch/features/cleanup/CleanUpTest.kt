package com.example.smartswitch.features.cleanup

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.provider.MediaStore
import android.view.View
import com.example.smartswitch.FakeMediaStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.composeTexts
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanUpTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(3 * 1024)) }
    private val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(5 * 1024)) }

    private fun openCleanUp(): MainActivity {
        storeSettings(privacyAccepted = true)
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Images.Media.DATA to photo.path)),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Video.Media.DATA to clip.path)),
        )
        val activity = launchMainActivity().get()
        activity.findViewById<View>(R.id.selectionCleanBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    @Test
    fun hubShowsEachCategorysSizeOnceTheFilesAreRead() {
        val activity = openCleanUp()
        assertEquals(R.id.cleanUpMainFragment, activity.navController.currentDestination?.id)
        val texts = { composeTexts(activity.window.decorView) }
        assertTrue(waitUntil { texts().containsAll(listOf("Images", "3.00 KB", "Videos", "5.00 KB")) })
        assertEquals(listOf("Images", "3.00 KB", "Videos", "5.00 KB", "Audio", "0 B", "Documents", "0 B", "Apps"), texts().take(9))
    }
}
