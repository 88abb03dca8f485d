package com.example.smartswitch.features.cleanup

import android.provider.MediaStore
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.example.smartswitch.CloseActivities
import com.example.smartswitch.FakeMediaStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.composeNodes
import com.example.smartswitch.composeTexts
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CleanUpTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val storage = Files.createTempDirectory("storage").toFile()
    private fun file(path: String, kb: Int) = File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(kb * 1024)) }
    private val apple = file("DCIM/apple.jpg", 3)
    private val avocado = file("DCIM/avocado.jpg", 3)
    private val beach = file("Camera/beach.jpg", 2)
    private val clip = file("Movies/clip.mp4", 5)

    private fun openCleanUp(): MainActivity {
        storeSettings(privacyAccepted = true)
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(apple, avocado, beach).map { mapOf(MediaStore.Images.Media.DATA to it.path) },
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Video.Media.DATA to clip.path)),
        )
        val activity = launchMainActivity().get()
        activity.findViewById<View>(R.id.selectionCleanBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    private fun texts(activity: MainActivity) = composeTexts(activity.window.decorView)

    /** Taps the select-all box in the header that shows the title. */
    private fun selectAll(activity: MainActivity, title: String) {
        val header = composeNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == title }.parent!!
        generateSequence(listOf(header)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
            .first { it != header && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps Delete, then OK in the confirmation dialog drawn over the screen. */
    private fun deleteAfterConfirming(activity: MainActivity, label: String) {
        assertTrue(waitUntil { label in texts(activity) })
        assertTrue(tapComposeText(activity.window.decorView, label))
        idleFor(1)
        assertTrue(tapComposeText(WindowManagerGlobal.getInstance().windowViews.last(), activity.getString(R.string.ok)))
        idleFor(1)
    }

    @Test
    fun hubShowsEachCategorysSizeOnceTheFilesAreRead() {
        val activity = openCleanUp()
        assertEquals(R.id.cleanUpMainFragment, activity.navController.currentDestination?.id)
        assertTrue(waitUntil { texts(activity).containsAll(listOf("Images", "8.00 KB", "Videos", "5.00 KB")) })
        assertEquals(listOf("Images", "8.00 KB", "Videos", "5.00 KB", "Audio", "0 B", "Documents", "0 B", "Apps"), texts(activity).take(9))
    }

    @Test
    fun imagesGroupByTheChosenFilterAndASelectedSectionIsDeletedAfterConfirming() {
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Images"))
        assertTrue(waitUntil { texts(activity).containsAll(listOf("Camera(1)", "DCIM(2)")) })

        // The chip at the top names the filter; the sheet that it opens lists them all.
        composeNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Folder" }
            .minBy { it.boundsInRoot.top }.let { chip -> generateSequence(chip) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) } }
            .action!!.invoke()
        idleFor(1)
        val sortBy = composeNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Sort by" }
        assertTrue(sortBy.boundsInRoot.bottom < activity.window.decorView.height)
        assertTrue(tapComposeText(activity.window.decorView, "Name"))
        assertTrue(waitUntil { texts(activity).containsAll(listOf("a(2)", "b(1)")) })

        selectAll(activity, "a(2)")
        deleteAfterConfirming(activity, "Delete (6.00 KB)")
        assertTrue(waitUntil { !apple.exists() && !avocado.exists() })
        assertTrue(beach.exists())
        assertTrue(waitUntil { "b(1)" in texts(activity) && "a(2)" !in texts(activity) })
    }

    @Test
    fun aSelectedVideoSectionIsDeletedAfterConfirming() {
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Videos"))
        assertTrue(waitUntil { "Movies(1)" in texts(activity) })
        selectAll(activity, "Movies(1)")
        deleteAfterConfirming(activity, "Delete (5.00 KB)")
        assertTrue(waitUntil { !clip.exists() })
        assertFalse("Movies(1)" in texts(activity))
    }
}
