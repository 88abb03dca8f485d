/*
 * Handles the light choice in the app theme dialog by logging an analytics event, marking light as
 * selected, storing it under the same dark mode key and turning night mode off before closing the
 * dialog.
 */
package com.example.smartswitch.ui.more.settings.dialogs

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemeLightClick(
    private val scope: CoroutineScope,
    private val appTheme: MutableState<Int>,
    private val context: Context,
    private val dialog: AppThemeDialog
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            FireBaseEventManager.logEvent(eventName = "App_Theme_Light_Mode_Clicked")
            // Writing this Compose state recomposes anything reading it, such as the dialog's
            // selected option.
            appTheme.value = AppTheme.THEME_LIGHT.value
            DataStore.setInt(
                context,
                AppTheme.THEME_LIGHT.value,
                DataStore.DARK_MODE
            )
            // Forces day resources even when the system is in dark mode.
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
            dialog.dismiss()
        }
    }
}
