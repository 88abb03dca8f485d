/*
 * Keeps a Compose state string in step with the stored dark-mode setting, turning each value that
 * is emitted into a localized theme label.
 */
package com.example.smartswitch.ui.more.settings

import android.content.Context

import androidx.compose.runtime.MutableState

import com.example.smartswitch.R
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme

internal class ThemeNameSync(
    private val context: Context,
    private val currentThemeName: MutableState<String>
) {
    /**
     * Suspends while it collects the flow, so the calling coroutine stays busy until the flow ends
     * or is cancelled. Any value other than system or light shows the night label.
     */
    suspend fun start() {
        // The third argument gives THEME_SYSTEM when no value is stored.
        DataStore.getInt(
            context, DataStore.DARK_MODE, AppTheme.THEME_SYSTEM.value
        ).collect { value ->
            currentThemeName.value =
                if (value == AppTheme.THEME_SYSTEM.value)
                    context.getString(R.string.system_default_mode_selected)
                else if (value == AppTheme.THEME_LIGHT.value)
                    context.getString(R.string.light_mode_selected)
                else
                    context.getString(R.string.night_mode_selected)
        }
    }
}
