/*
 * Robolectric tests drive the status saver through MainActivity. Each test first writes small
 * files into the hidden status folder or the saved-copies folder, then opens the screen from the
 * home button. They check the tabs, the view model's lists, pull-to-refresh, saving a copy,
 * sharing and deleting it, and the viewer's pager with its video players. The image nodes carry no
 * text, so tests find them by their semantics: a click action, an empty content description and
 * bounds on screen. Files must exist before the button is pressed, because the first read of the
 * folders happens when the screen opens.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.example.smartswitch.CloseActivities
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.composeNodes
import com.example.smartswitch.composeTexts
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder the screen reads statuses from, under external storage; the leading dot makes it
     * a hidden folder.
     */
    private fun statuses() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    /**
     * Where saved copies land: the app's receive folder under Downloads, in its hidden .Status
     * subfolder. A file put here before opening shows up in savedList.
     */
    private fun saved() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "${SendOrReceiveService.REC_DATA_DIR_NAME}/.Status")
    /**
     * Creates missing parent folders and writes the file's own name as its content, so a copy can
     * later be checked byte for byte, e.g. against "sunset.jpg".toByteArray().
     */
    private fun file(dir: File, name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(name.toByteArray()) }

    /** Opens the status saver from home's button, with the status files that put() makes. */
    private fun openStatusSaver(put: () -> Unit = {}): Pair<MainActivity, StatusSaverMainFragment> {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        // put() runs after launch but before the button is pressed, so the files are already there
        // when the saver first scans its folders.
        put()
        activity.findViewById<View>(R.id.btnStatusSaver)!!.performClick()
        idleFor(1)
        // The saver is the last child fragment of the activity's first fragment; the cast fails
        // the test if another screen is on top.
        val fragment = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as StatusSaverMainFragment
        // The lists are only checked once done turns true, i.e. once the folders have been read;
        // waitUntil returns false if that never happens in time.
        assertTrue(waitUntil { fragment.viewModel.done.value })
        // One more idle lets Compose draw the loaded lists before tests look for semantics nodes.
        idleFor(1)
        return activity to fragment
    }

    /** The pictures and icons that can be tapped on screen (they have no text), smallest first. */
    private fun tappableImages(activity: MainActivity): List<SemanticsNode> {
        // The topmost window's width bounds the nodes, so pictures laid out off screen, such as
        // neighbouring pages, are left out.
        val root = WindowManagerGlobal.getInstance().windowViews.last()
        return composeNodes(activity.window.decorView).filter {
            // An empty content description marks an image node; nodes with text, such as tab
            // titles, fail this test. Sorting by width puts small icons (download mark, share,
            // delete) first and big pictures last.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                !it.boundsInRoot.isEmpty && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= root.width
        }.sortedBy { it.boundsInRoot.width }
    }

    private fun tap(node: SemanticsNode) {
        // Calls the node's click action directly instead of sending touches; the idle lets the
        // resulting recomposition and work run. The !! fails the test if the node has no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleFor(1)
    }

    @Test
    fun theTabsListTheStatusesByTypeBesideTheSavedCopies() {
        val (activity, fragment) = openStatusSaver {
            // notes.txt is neither image nor video, so it must appear in no list.
            file(statuses(), "sunset.jpg"); file(statuses(), "party.mp4"); file(statuses(), "notes.txt")
            file(saved(), "old.jpg")
        }
        assertTrue(composeTexts(activity.window.decorView).containsAll(listOf("IMAGES", "VIDEOS", "SAVED")))
        // Each tab's list holds only files of its own type, matched by name.
        assertEquals(listOf("sunset.jpg"), fragment.viewModel.imagesList.map { it.name })
        assertEquals(listOf("party.mp4"), fragment.viewModel.videosList.map { it.name })
        assertEquals(listOf("old.jpg"), fragment.viewModel.savedList.map { it.name })

        // Pulling the list down reads the folders again.
        fun pull() {
            // The swipe starts on the widest tappable image, taken as the grid, at the horizontal
            // centre of its top edge.
            val grid = tappableImages(activity).last().boundsInRoot
            val start = SystemClock.uptimeMillis()
            // Each event lies step * 16 ms after the press and step * 20 px lower; over 20 steps
            // the finger moves 400 px down in 320 ms.
            fun touch(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(start, start + step * 16L, action, grid.center.x, grid.top + step * 20f, 0))
            touch(MotionEvent.ACTION_DOWN, 0)
            (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it); idleFor(0) }
            touch(MotionEvent.ACTION_UP, 20)
        }
        // later.jpg is written after the first scan, so only a refresh can find it; the list then
        // holds sunset.jpg and later.jpg.
        file(statuses(), "later.jpg")
        pull()
        assertTrue(waitUntil { fragment.viewModel.imagesList.size == 2 })
        // A status replaced by another leaves the count as it was, and the list still follows the folder.
        File(statuses(), "later.jpg").renameTo(File(statuses(), "newer.jpg"))
        idleFor(1)
        pull()
        assertTrue(waitUntil { "newer.jpg" in fragment.viewModel.imagesList.map { it.name } })
    }

    @Test
    fun openWhatsAppSaysWhenItIsMissingAndStartsItOnceInstalled() {
        // No files are put, so the images tab is empty.
        val (activity, _) = openStatusSaver()
        assertTrue("No images available now" in composeTexts(activity.window.decorView))
        assertTrue(tapComposeText(activity.window.decorView, "Open WhatsApp"))
        idleFor(1)
        // Robolectric's package manager knows no such package yet, so the tap ends in a toast and
        // starts nothing.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())

        // Installing the package alone is not enough: the launcher ResolveInfo lets the package
        // manager resolve a launch intent for it.
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" } })
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"),
                android.content.pm.ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Main" } })
        }
        assertTrue(tapComposeText(activity.window.decorView, "Open WhatsApp"))
        idleFor(1)
        // nextStartedActivity returns the intent the tap started, which must target the installed
        // package.
        assertEquals("com.whatsapp", shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun aStatusIsSavedAndTheSavedCopyIsSharedOrDeletedAfterConfirming() {
        val (activity, fragment) = openStatusSaver { file(statuses(), "sunset.jpg") }
        val copy = File(saved(), "sunset.jpg")
        // The smallest tappable image is the download mark drawn over the picture.
        tap(tappableImages(activity).first())
        // Waits for both the file on disk and the view model's saved list, since the list is
        // updated apart from the copy.
        assertTrue(waitUntil { copy.exists() && fragment.viewModel.savedList.isNotEmpty() })
        // The copy's bytes equal the original's, which file() made from its name.
        assertArrayEquals("sunset.jpg".toByteArray(), copy.readBytes())
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        idleFor(1)
        // After saving, only the picture remains tappable.
        assertEquals(1, tappableImages(activity).size) // the download mark is gone, the picture stays

        assertTrue(tapComposeText(activity.window.decorView, "SAVED"))
        // The saved copy's picture, with its share and delete icons.
        assertTrue(waitUntil { tappableImages(activity).size == 3 })
        // The two smallest are the icons; ordering them from left to right gives share, then
        // delete.
        val (share, delete) = tappableImages(activity).take(2).sortedBy { it.boundsInRoot.left }
        tap(share)
        // Sharing starts a chooser that wraps an ACTION_SEND intent with the file as its stream.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI must open through the content resolver and yield the saved copy's bytes.
        assertArrayEquals("sunset.jpg".toByteArray(), app.contentResolver.openInputStream(uri)!!.readBytes())

        tap(delete)
        // The confirmation dialog opens in its own window, so its OK button is found under the
        // last window view.
        assertTrue(tapComposeText(WindowManagerGlobal.getInstance().windowViews.last(), app.getString(R.string.ok)))
        assertTrue(waitUntil { !copy.exists() && fragment.viewModel.savedList.isEmpty() })
        // Deleting the saved copy leaves the status it came from in place.
        assertTrue(File(statuses(), "sunset.jpg").exists())
    }

    /**
     * Walks the view tree depth first and collects the ExoPlayer behind each PlayerView; a player
     * of any other type is skipped by the as? cast.
     */
    private fun players(view: View): List<ExoPlayer> = when (view) {
        is PlayerView -> listOfNotNull(view.player as? ExoPlayer)
        is ViewGroup -> (0 until view.childCount).flatMap { players(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theViewerPagesThroughTheListPlayingOnlyTheVideoShownAndSavesIt() {
        val (activity, fragment) = openStatusSaver { file(statuses(), "a.mp4"); file(statuses(), "b.mp4") }
        assertTrue(tapComposeText(activity.window.decorView, "VIDEOS"))
        idleFor(1)
        val first = fragment.viewModel.videosList.first()
        // Taps the widest tappable image whose left edge lies within 100 px of the screen's left
        // side, i.e. a picture in the first column, which opens the viewer on the first video.
        tap(tappableImages(activity).last { it.boundsInRoot.left < 100 })
        assertEquals(R.id.whatsAppStatusViewer, activity.navController.currentDestination?.id)
        assertTrue("Video" in composeTexts(activity.window.decorView))
        // Both pages' players exist at once; only the page shown is set to play when ready, hence
        // true, false.
        val shown = players(activity.window.decorView)
        assertEquals(listOf(true, false), shown.map { it.playWhenReady })

        // The second dot turns the page and its video starts. The first, whose test file never gets
        // ready, is no longer set to play once ready either.
        composeNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Tab }[1]
            .let { tap(it) }
        assertTrue(waitUntil { shown[1].playWhenReady })
        assertFalse(shown[0].isPlaying)
        assertFalse(shown[0].playWhenReady)

        // In the viewer the rightmost tappable image is taken as the save button; it saves the
        // video now shown, the second one, and not the first.
        tap(tappableImages(activity).maxBy { it.boundsInRoot.right })
        assertTrue(waitUntil { File(saved(), fragment.viewModel.videosList[1].name).exists() })
        assertFalse(File(saved(), first.name).exists())

        activity.onBackPressedDispatcher.onBackPressed()
        idleFor(1)
        // Leaving the viewer must release every player it created.
        assertTrue(shown.all { it.isReleased })
    }
}
