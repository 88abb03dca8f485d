/*
 * Checks that the Hilt application class starts and applies the theme kept in DataStore, and that
 * Compose content resolves an app string through stringResource.
 */
package com.example.smartswitch

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.res.stringResource
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {
    @get:Rule
    val closeActivities = CloseActivities()

    @Test
    fun hiltAppStartsAndAppliesTheStoredTheme() {
        val app = RuntimeEnvironment.getApplication() as AppClass
        // AppClass.app holds the same instance that Robolectric created.
        assertSame(app, AppClass.app)
        runBlocking { DataStore.setInt(app, AppTheme.THEME_DARK.value, DataStore.DARK_MODE) }
        app.setUpAppTheme()
        // The night mode may change after setUpAppTheme returns, so it is polled for up to ten
        // seconds.
        val end = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun composeTextReadsAnAppStringFromTheGeneratedTable() {
        var shown: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val text = stringResource(R.string.app_name)
            MyRegularTextView(text = text)
            shown = text
        }
        // Runs the pending composition so that shown is set before it is compared.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.app_name), shown)
        assertEquals("Smart Switch", shown)
        // setContent adds a single view to the content frame.
        assertEquals(1, activity.findViewById<FrameLayout>(android.R.id.content)!!.childCount)
    }
}
