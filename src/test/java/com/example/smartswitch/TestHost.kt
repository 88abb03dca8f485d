package com.example.smartswitch

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.services.SendOrReceiveService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Starts MainActivity as Android does, on a device with shared storage and with
 * SendOrReceiveService ready to be bound.
 */
fun launchMainActivity(allFilesAccess: Boolean = true): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // AppCompatDelegate statically keeps earlier tests' activities; a theme change would recreate them.
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    ShadowEnvironment.addExternalDir("sdcard")
    // Shared storage holds the public folders, as on a device.
    ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
    )
    // Robolectric's package manager has icons only for packages that are given one.
    shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
        if (allFilesAccess) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
    )
    val service = Robolectric.buildService(SendOrReceiveService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, SendOrReceiveService::class.java), service.onBind(Intent())
    )
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idleFor(2) }
}

/**
 * The stored settings a test starts from; the preferences file outlives a single test.
 */
fun storeSettings(privacyAccepted: Boolean, adFreeToken: String = "") = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    DataStore.setBoolean(app, privacyAccepted, DataStore.ISPRIVACYACCEPTED)
    DataStore.setString(app, adFreeToken, DataStore.AD_FREE_PRODUCT_TOKEN)
}

fun idleFor(seconds: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * Runs the main looper until the condition holds, for work that other threads finish.
 */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < end) {
        idleFor(1)
        Thread.sleep(20)
    }
    return condition()
}
