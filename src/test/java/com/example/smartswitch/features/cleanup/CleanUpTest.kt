/*
 * Exercises the clean-up feature end to end. Files of fixed size are written into a temporary
 * storage tree, their paths are registered with FakeMediaStore, and the main activity opens clean
 * up from its home button. Each test reads Compose semantics texts to check category sizes,
 * grouping, selection and deletion. The helpers share the launch path, the header select-all tap,
 * and a confirmation flow that taps OK in the topmost window. The apps test installs a package on
 * the shadow PackageManager and feeds uninstall results back into the activity.
 */
package com.example.smartswitch.features.cleanup

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.example.smartswitch.composeNode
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CleanUpTest {
    @get:Rule
    val closeActivities = CloseActivities()

    /**
     * JUnit builds a new instance for every test, so each test gets its own directory and files,
     * and deletions in one test never reach another.
     */
    private val storage = Files.createTempDirectory("storage").toFile()
    /**
     * Writes kb × 1024 zero bytes after creating the parent folders, so sizes on screen come out
     * exact: 3 → 3072 bytes, shown as "3.00 KB".
     */
    private fun file(path: String, kb: Int) = File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(kb * 1024)) }
    /**
     * Sizes are picked so every category total is distinct: images 3+3+2 = 8 KB, video 5, audio 4,
     * documents 6+1 = 7 KB.
     */
    private val apple = file("DCIM/apple.jpg", 3)
    private val avocado = file("DCIM/avocado.jpg", 3)
    private val beach = file("Camera/beach.jpg", 2)
    private val clip = file("Movies/clip.mp4", 5)
    private val song = file("Music/song.mp3", 4)
    private val report = file("Documents/report.pdf", 6)
    private val notes = file("Documents/notes.txt", 1)

    private fun openCleanUp(): MainActivity {
        storeSettings(privacyAccepted = true)
        // Each content URI gets rows that carry only the DATA path column, one row per file.
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(apple, avocado, beach).map { mapOf(MediaStore.Images.Media.DATA to it.path) },
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Video.Media.DATA to clip.path)),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to listOf(mapOf(MediaStore.Audio.Media.DATA to song.path)),
            MediaStore.Files.getContentUri("external") to listOf(report, notes).map { mapOf(MediaStore.Files.FileColumns.DATA to it.path) },
        )
        val activity = launchMainActivity().get()
        activity.findViewById<View>(R.id.selectionCleanBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    private fun texts(activity: MainActivity) = composeTexts(activity.window.decorView)

    /** Taps the select-all box in the header that shows the title. */
    private fun selectAll(activity: MainActivity, title: String) {
        // The header is taken to be the parent of the title's text node, and the select-all box
        // lives somewhere below it.
        val header = composeNode(activity.window.decorView, title)!!.parent!!
        // Walks the header's subtree level by level, with the sequence ending when a level has no
        // children. It takes the first clickable node other than the header itself, so the box
        // must be the shallowest clickable descendant.
        generateSequence(listOf(header)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
            .first { it != header && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps Delete, then OK in the confirmation dialog drawn over the screen. */
    private fun deleteAfterConfirming(activity: MainActivity, label: String) {
        // The label only shows once something is selected, and its text carries the selected size.
        assertTrue(waitUntil { label in texts(activity) })
        assertTrue(tapComposeText(activity.window.decorView, label))
        idleFor(1)
        // The confirmation dialog sits in its own window, so OK is searched in the last window
        // view rather than in the activity's decor view.
        assertTrue(tapComposeText(WindowManagerGlobal.getInstance().windowViews.last(), activity.getString(R.string.ok)))
        idleFor(1)
    }

    @Test
    fun hubShowsEachCategorysSizeOnceTheFilesAreRead() {
        val activity = openCleanUp()
        assertEquals(R.id.cleanUpMainFragment, activity.navController.currentDestination?.id)
        // Sizes appear only after the files have been read in the background, so this waits before
        // the ordered check below.
        assertTrue(waitUntil { texts(activity).containsAll(listOf("Images", "8.00 KB", "Videos", "5.00 KB")) })
        // Each category name is followed directly by its total: Images 8 KB and Documents 6+1 = 7
        // KB.
        assertEquals(listOf("Images", "8.00 KB", "Videos", "5.00 KB", "Audio", "4.00 KB", "Documents", "7.00 KB", "Apps"), texts(activity).take(9))
    }

    @Test
    fun imagesGroupByTheChosenFilterAndASelectedSectionIsDeletedAfterConfirming() {
        val activity = openCleanUp()
        // Images are grouped by folder at first, shown as name(count): Camera holds beach and DCIM
        // holds apple and avocado.
        assertTrue(tapComposeText(activity.window.decorView, "Images"))
        assertTrue(waitUntil { texts(activity).containsAll(listOf("Camera(1)", "DCIM(2)")) })

        // The chip at the top names the filter; the sheet that it opens lists them all.
        composeNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Folder" }
            .minBy { it.boundsInRoot.top }.let { chip -> generateSequence(chip) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) } }
            .action!!.invoke()
        // The chip is the "Folder" text nearest the top, since the sheet lists "Folder" too. Its
        // tap comes from the first ancestor that holds an OnClick.
        idleFor(1)
        val sortBy = composeNode(activity.window.decorView, "Sort by")!!
        // The sheet's title must end above the bottom of the screen, so the sheet is drawn on
        // screen.
        assertTrue(sortBy.boundsInRoot.bottom < activity.window.decorView.height)
        assertTrue(tapComposeText(activity.window.decorView, "Name"))
        // Grouping by name puts apple and avocado under "a(2)" and beach under "b(1)".
        assertTrue(waitUntil { texts(activity).containsAll(listOf("a(2)", "b(1)")) })

        selectAll(activity, "a(2)")
        // 6.00 KB is apple 3 KB plus avocado 3 KB. Beach, in the other section, must survive.
        deleteAfterConfirming(activity, "Delete (6.00 KB)")
        assertTrue(waitUntil { !apple.exists() && !avocado.exists() })
        assertTrue(beach.exists())
        // The emptied section leaves the list while the other one stays.
        assertTrue(waitUntil { "b(1)" in texts(activity) && "a(2)" !in texts(activity) })
    }

    @Test
    fun aSelectedVideoSectionIsDeletedAfterConfirming() {
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Videos"))
        assertTrue(waitUntil { "Movies(1)" in texts(activity) })
        selectAll(activity, "Movies(1)")
        // The Movies section holds only the 5 KB clip.
        deleteAfterConfirming(activity, "Delete (5.00 KB)")
        assertTrue(waitUntil { !clip.exists() })
        assertFalse("Movies(1)" in texts(activity))
    }

    @Test
    fun aSelectedAudioIsDeletedAfterDoneAndConfirming() {
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Audio"))
        assertTrue(waitUntil { "song.mp3" in texts(activity) })
        // Done is absent until an item is picked. For audio and documents it takes the place of
        // the sized Delete label.
        assertFalse("Done" in texts(activity))
        assertTrue(tapComposeText(activity.window.decorView, "song.mp3"))
        deleteAfterConfirming(activity, "Done")
        assertTrue(waitUntil { !song.exists() })
        assertFalse("song.mp3" in texts(activity))
    }

    @Test
    fun aSelectedDocumentIsDeletedAfterDoneAndConfirming() {
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Documents"))
        assertTrue(waitUntil { texts(activity).containsAll(listOf("report.pdf", "6.00 KB", "notes.txt", "1.00 KB")) })
        assertTrue(tapComposeText(activity.window.decorView, "report.pdf"))
        deleteAfterConfirming(activity, "Done")
        assertTrue(waitUntil { !report.exists() })
        assertTrue(notes.exists())
        // Only the remaining document's name and size are left on screen: notes.txt at 1 KB.
        assertEquals(listOf("notes.txt", "1.00 KB"), texts(activity))
    }

    @Test
    fun anAppIsUninstalledThroughTheSystemAndLeavesTheListOnlyOnOk() {
        // The 7 KB file becomes the app's publicSourceDir, and its size is shown as "File Size:
        // 7.00 KB".
        val apk = file("app/base.apk", 7)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = "com.example.notes"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; publicSourceDir = apk.path }
            })
            setApplicationIcon("com.example.notes", ColorDrawable(Color.GREEN))
        }
        val activity = openCleanUp()
        assertTrue(tapComposeText(activity.window.decorView, "Apps"))
        assertTrue(waitUntil { texts(activity).containsAll(listOf("Notes", "File Size: 7.00 KB")) })

        // Both rounds must send ACTION_DELETE for package:com.example.notes. The first round
        // answers RESULT_CANCELED and the row must stay. The second answers RESULT_OK and the row
        // must go.
        repeat(2) { attempt ->
            assertTrue(tapComposeText(activity.window.decorView, activity.getString(R.string.uninstall)))
            idleFor(1)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_DELETE, request.intent.action)
            assertEquals("package:com.example.notes", request.intent.dataString)
            // The result is delivered by hand against the started intent, as the system
            // uninstaller never runs here.
            shadowOf(activity).receiveResult(request.intent, if (attempt == 0) Activity.RESULT_CANCELED else Activity.RESULT_OK, null)
            idleFor(1)
            assertEquals(attempt == 0, "Notes" in texts(activity))
        }
    }
}
