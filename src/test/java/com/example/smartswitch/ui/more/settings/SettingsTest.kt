package com.example.smartswitch.ui.more.settings

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.widget.TextView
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun themeRowOpensTheSheetAndDarkIsStoredAndApplied() {
        storeSettings(privacyAccepted = true)
        runBlocking { DataStore.setInt(app, AppTheme.THEME_SYSTEM.value, DataStore.DARK_MODE) }
        val activity = launchMainActivity().get()
        activity.navController.navigate(R.id.settings_navigation)
        idleFor(1)
        val settings = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as SettingsFragment
        ThemeButtonClick(settings, activity)()
        idleFor(1)
        assertEquals(R.id.appThemeDialog, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as AppThemeDialog
        darkThemeAction(MainScope(), mutableStateOf(0), activity, sheet)()
        assertTrue(waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        assertEquals(AppTheme.THEME_DARK.value, runBlocking { DataStore.getInt(app, DataStore.DARK_MODE, -1).first() })
    }

    @Test
    fun languageListMarksTheAppLocale() {
        storeSettings(privacyAccepted = true)
        launchMainActivity()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fr"))
        val viewModel = LanguageVIewModel()
        viewModel.getLanguageData(app)
        assertEquals(17, viewModel.languageList.size)
        assertEquals(listOf("French"), viewModel.languageList.filter { it.isSelected }.map { it.name })

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        viewModel.getLanguageData(app)
        assertEquals(listOf("System Default"), viewModel.languageList.filter { it.isSelected }.map { it.name })
    }

    @Test
    fun aLanguageChosenInTheAppShowsItsTextsOnceTheSystemAppliesIt() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        activity.navController.navigate(R.id.settings_navigation)
        idleFor(1)
        assertTrue(tapComposeText(activity.window.decorView, "Language"))
        idleFor(1)
        assertTrue(tapComposeText(activity.window.decorView, "Hindi"))
        idleFor(1)
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Android starts the app's activities again in the configuration of the chosen locale.
        RuntimeEnvironment.setQualifiers(AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val again = launchMainActivity().get()
        assertEquals("भेजें", again.findViewById<TextView>(R.id.btnSend).text.toString())
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }
}
