/*
 * Click handler for a row's uninstall button. It logs an analytics event, records the tapped app
 * as the host's selectedApp, and then opens the system ACTION_DELETE screen for that package
 * through the launcher. selectedApp must be set before launching, because
 * CleanUpAppsLauncherResult reads it when the result comes back.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CleanUpAppsUninstallClick(
    private val currentItemScope: CoroutineScope,
    private val apps: CleanUp_Apps,
    private val data: DataSelectionViewModel.AppList,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        currentItemScope.launch {
            FireBaseEventManager.logEvent(eventName = "Cleanup_Apps_UninstalledBtn_CLicked")
            apps.selectedApp = data
            val packageName = data.packageName
            val uriString = "package:" + packageName
            val intent = Intent(Intent.ACTION_DELETE).apply {
                // Inside apply, data refers to the Intent's own data URI, not the AppList
                // property; for a package named a.b the URI is package:a.b.
                data = Uri.parse(uriString)
                putExtra("pack", packageName)
                // Asks the uninstaller to return a result code; CleanUpAppsLauncherResult only
                // acts when that code is RESULT_OK.
                putExtra(Intent.EXTRA_RETURN_RESULT, true)
            }
            launcher.launch(intent)
        }
    }
}
