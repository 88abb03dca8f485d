/*
 * Serves as the app's startup point: on launch it stores itself as a global instance, applies the
 * saved night mode and then starts the event manager and turns on crash and analytics collection.
 * The theme is read from DataStore inside a coroutine, so it is applied after onCreate has
 * returned. Only the first stored value is used.
 */
package com.example.smartswitch

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class AppClass: Hilt_AppClass() {


    companion object {
        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app  : AppClass
            private set
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("appState","app oncreate")
        // Set before the theme and Firebase setup so that code they run can already read app.
        app = this
        setUpAppTheme()

        FireBaseEventManager.init(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
    }


    fun setUpAppTheme() {
        GlobalScope.launch  {
            // Reads the DARK_MODE int, falling back to THEME_SYSTEM when nothing is stored.
            // first() takes one value and stops collecting, so later changes are not reapplied
            // here.
            DataStore.getInt(
                    this@AppClass,
                    DataStore.DARK_MODE, AppTheme.THEME_SYSTEM.value
                )
                .first().let {
                    // A value that matches none of the three themes leaves the default night mode
                    // unchanged.
                    when (it) {
                        AppTheme.THEME_SYSTEM.value -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        }
                        AppTheme.THEME_LIGHT.value -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                        AppTheme.THEME_DARK.value -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                    }
                }
        }
    }

}
