/*
 * Robolectric tests of the settings screens. The theme test opens the theme sheet from the
 * settings row and runs the dark action. It checks the night mode and the stored value, then
 * checks that the back arrow keeps enough contrast in both night and day resources. Two tests
 * check language: the view model marks the current app locale, and a language chosen in the
 * settings screen shows its texts and layout direction once the activity is started again with
 * matching qualifiers.
 */
package com.example.smartswitch.ui.more.settings

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.example.smartswitch.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.LocaleListCompat
import com.example.smartswitch.R
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.ui.more.settings.dialogs.AppThemeDialog
import com.example.smartswitch.ui.more.settings.dialogs.darkThemeAction
import com.example.smartswitch.ui.more.settings.lanuage.LanguageVIewModel
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme
import com.example.smartswitch.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeRowOpensTheSheetAndDarkIsStoredAndApplied() {
        storeSettings(privacyAccepted = true)
        // The theme is stored as system first, so choosing dark is a real change.
        runBlocking { DataStore.setInt(app, AppTheme.THEME_SYSTEM.value, DataStore.DARK_MODE) }
        val activity = launchMainActivity().get()
        activity.navController.navigate(R.id.settings_navigation)
        idleFor(1)
        val settings = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as SettingsFragment
        // ThemeButtonClick returns the click handler, which is called at once.
        ThemeButtonClick(settings, activity)()
        idleFor(1)
        assertEquals(R.id.appThemeDialog, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as AppThemeDialog
        // The dark action is built with a fresh scope and state and run directly, not through a
        // tap.
        darkThemeAction(MainScope(), mutableStateOf(0), activity, sheet)()
        assertTrue(waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        // -1 is only the default returned when nothing is stored, so the test fails if nothing was
        // written.
        assertEquals(AppTheme.THEME_DARK.value, runBlocking { DataStore.getInt(app, DataStore.DARK_MODE, -1).first() })
        // The title bars' back arrow stands out from the dark background as from the light one.
        listOf(Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO).forEach { night ->
            val res = app.createConfigurationContext(Configuration(app.resources.configuration).apply { uiMode = night }).resources
            // Native graphics mode gives real pixels; the arrow's colour is sampled at the centre
            // of its bitmap.
            val arrow = BitmapFactory.decodeResource(res, R.drawable.ic_baseline_arrow_back_24).let { it.getPixel(it.width / 2, it.height / 2) }
            // calculateContrast needs an opaque background colour; a ratio of at least 3 is
            // required in each mode.
            assertTrue(ColorUtils.calculateContrast(arrow, res.getColor(R.color.windowBackground, null)) >= 3)
        }
    }

    @Test
    fun languageListMarksTheAppLocale() {
        storeSettings(privacyAccepted = true)
        // The launch only prepares the app; the activity itself is not used.
        launchMainActivity()
        // The app locale is set before getLanguageData reads it.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fr"))
        val viewModel = LanguageVIewModel()
        viewModel.getLanguageData(app)
        // 17 entries are expected, and exactly one is marked.
        assertEquals(17, viewModel.languageList.size)
        assertEquals(listOf("French"), viewModel.languageList.filter { it.isSelected }.map { it.name })

        // With an empty locale list, the System Default entry is the one marked.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        viewModel.getLanguageData(app)
        assertEquals(listOf("System Default"), viewModel.languageList.filter { it.isSelected }.map { it.name })
    }

    /**
     * Chooses the language in the app's own screen; Android then starts the app's activities again
     * in the configuration of the chosen locale.
     */
    private fun chooseLanguage(activity: MainActivity, language: Int): MainActivity {
        activity.navController.navigate(R.id.settings_navigation)
        idleFor(1)
        assertTrue(tapComposeText(activity.window.decorView, activity.getString(R.string.language)))
        idleFor(1)
        assertTrue(tapComposeText(activity.window.decorView, activity.getString(language)))
        idleFor(1)
        // The qualifiers follow the app locale's tags, so the next activity's resources load in
        // that language.
        RuntimeEnvironment.setQualifiers(AppCompatDelegate.getApplicationLocales().toLanguageTags())
        return launchMainActivity().get()
    }

    @Test
    fun aLanguageChosenInTheAppShowsItsTextsOnceTheSystemAppliesIt() {
        storeSettings(privacyAccepted = true)
        val again = chooseLanguage(launchMainActivity().get(), R.string.hindi)
        // Choosing Hindi stores the app locale as the tag "hi".
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The Send button's text must come from the Hindi resources.
        assertEquals("भेजें", again.findViewById<TextView>(R.id.btnSend).text.toString())

        val urdu = chooseLanguage(again, R.string.urdu)
        // Urdu lays the window out right to left; System Default returns to left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, urdu.window.decorView.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_LTR, chooseLanguage(urdu, R.string.systemDefault).window.decorView.layoutDirection)
        // App locales are process-wide, so they are reset for later tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }
}
