/*
 * Handles the result of the system uninstall screen. On RESULT_OK it asks the host's view model to
 * delete the app stored in selectedApp, passing the main activity's view model along. Any other
 * result code, or a missing activity, activity view model or selected app, leaves everything
 * unchanged.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.example.smartswitch.utill.extensionfunction.mainActivity

class CleanUpAppsLauncherResult(private val apps: CleanUp_Apps) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val mainActivity = apps.mainActivity
            if (mainActivity != null) {
                val mainActivityViewModel = mainActivity.mainActivityViewModel
                if (mainActivityViewModel != null) {
                    val app = apps.selectedApp
                    if (app == null) {
                        return
                    } else {
                        apps.viewModel.deleteApp(app, mainActivityViewModel)
                    }
                }
            }
        }
    }
}
