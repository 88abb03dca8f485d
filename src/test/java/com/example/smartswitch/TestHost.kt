/*
 * Prepares the Robolectric host for MainActivity and cleans it up after each test.
 * launchMainActivity resets static state that earlier tests left behind, sets up shared storage,
 * the all-files app op and the transfer service's binding, and then starts the activity. Every
 * started activity and service is kept in a top-level list that CloseActivities empties when a
 * test finishes, resetting the stored theme last. Tests call storeSettings before launching, since
 * the activity reads those settings as it starts. idleFor and waitUntil move the main looper's
 * clock, and the Compose helpers read and tap the semantics tree of whatever window is shown.
 */
package com.example.smartswitch

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.example.smartswitch.utill.datastore.DataStore
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import com.example.smartswitch.utill.enums.AppTheme
import com.example.smartswitch.utill.services.SendOrReceiveService
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Top-level, so it outlives a test instance. launchMainActivity adds to it, close removes one
 * entry, and CloseActivities empties it.
 */
private val launched = mutableListOf<ActivityController<MainActivity>>()

/** Ends one activity that the test started, as Android does once it has finished. */
fun MainActivity.close() {
    // first throws for an activity that launchMainActivity did not start. The steps run pause,
    // stop, destroy, in lifecycle order.
    launched.first { it.get() === this }.also { launched.remove(it) }.pause().stop().destroy()
}

private val services = mutableListOf<ServiceController<SendOrReceiveService>>()

/** A transfer service as Android creates it, ended with the test that made it. */
fun transferService(): SendOrReceiveService =
    Robolectric.buildService(SendOrReceiveService::class.java).create().also { services += it }.get()

/**
 * Ends the activities and transfer services that a test started, as Android does when their task
 * goes: otherwise their coroutines, receivers, sockets and theme changes would go on in the next
 * test, whose host never had them.
 */
class CloseActivities : TestWatcher() {
    override fun finished(description: Description) {
        // runCatching lets the other teardowns run when one of them fails.
        launched.forEach { runCatching { it.destroy() } }
        launched.clear()
        // A service's end closes its sockets, so that the next test's server gets the port.
        services.forEach { runCatching { it.destroy() } }
        services.clear()
        // A settings edit that the app began on the main looper makes its change there, and the store
        // writes one edit at a time: one still queued when the looper is reset for the next test
        // would hold every later edit for ever. An edit from another thread ends after those; it
        // stores the system theme that every test starts from.
        val app = RuntimeEnvironment.getApplication()
        // The edit runs on a pool thread and is waited for up to 30 seconds. check throws
        // IllegalStateException if the edit has not ended by then.
        val written = CompletableFuture.runAsync { runBlocking { DataStore.setInt(app, AppTheme.THEME_SYSTEM.value, DataStore.DARK_MODE) } }
        check(waitUntil(30) { written.isDone }) { "a settings edit did not end" }
    }
}

/**
 * Starts MainActivity as Android does, on a device with shared storage and with
 * SendOrReceiveService ready to be bound.
 */
fun launchMainActivity(allFilesAccess: Boolean = true): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // AppCompatDelegate statically keeps earlier tests' activities; a theme change would recreate them.
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    // Compose's main dispatcher outlives a test: a dispatch still pending when the last test's looper
    // was reset would hold back all later Compose effects, so it is scheduled afresh.
    (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { dispatcher ->
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            // Both flags are set false so that the dispatcher treats nothing as scheduled; the
            // empty dispatch then schedules it again.
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }
    // Animations off, as in a device's developer options: the host's frame clock never gets past an
    // endless spinner, such as the one the receiver's scanner shows until a peer is found.
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    // FileProvider keeps each authority's roots in a static cache: an earlier test's storage folder.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    ShadowEnvironment.addExternalDir("sdcard")
    // Shared storage holds the public folders, as on a device.
    ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
    )
    // Robolectric's package manager has icons only for packages that are given one.
    shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
    // MODE_ALLOWED or MODE_IGNORED for MANAGE_EXTERNAL_STORAGE decides whether the app sees
    // all-files access.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
        if (allFilesAccess) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
    )
    // A bind to SendOrReceiveService returns this instance's binder, and the service is recorded
    // for teardown.
    val service = transferService()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, SendOrReceiveService::class.java), service.onBind(Intent())
    )
    // setup runs create, start and resume and makes the window visible. Two seconds of looper time
    // then let startup work posted to the main looper run.
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it; idleFor(2) }
}

/**
 * The stored settings a test starts from, and the subscriptions that the store stand-in holds
 * (by purchase token); the preferences file and the store outlive a single test.
 */
fun storeSettings(privacyAccepted: Boolean, heldPurchases: List<String> = emptyList()) = runBlocking {
    // The purchase list is shared by all tests, so it is emptied first.
    PlayStore.purchases.clear()
    // Each token becomes a purchase of monthly_product built from its JSON.
    heldPurchases.forEach { PlayStore.purchases += Purchase("""{"productId":"monthly_product","purchaseToken":"$it"}""") }
    val app = RuntimeEnvironment.getApplication()
    // setBoolean takes the value before the key.
    DataStore.setBoolean(app, privacyAccepted, DataStore.ISPRIVACYACCEPTED)
    // No ad-free token: the app stores one only when it finds a held purchase.
    DataStore.setString(app, "", DataStore.AD_FREE_PRODUCT_TOKEN)
}

fun idleFor(seconds: Long) {
    // Moves the main looper's clock and runs the tasks that fall due, without real waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * Runs the main looper until the condition holds, for work that other threads finish.
 */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
    // The deadline is in real time, while each pass moves the looper's clock by 250 ms. With the
    // default 10 seconds and a condition that never holds, up to about 500 passes with 20 ms
    // sleeps can run, moving the looper clock up to about 125 seconds.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < end) {
        // Small steps of the clock, so that the app's own timeouts do not run out while other
        // threads are slow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }
    // The condition is checked once more, so a condition met on the last pass still counts.
    return condition()
}

/**
 * The semantics nodes of the Compose content shown under the view, unmerged, parents first.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun composeNodes(view: View): List<SemanticsNode> = when {
    !view.isShown -> emptyList()
    // Lazy lists compose their rows when laid out, which the host does only when drawing.
    view is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
    // Compose roots nested inside view groups are found by descending into every child.
    view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A node's text parts are joined with nothing between them, so ["Send", "Files"] reads
 * "SendFiles". Nodes without text are skipped.
 */
fun composeTexts(view: View): List<String> =
    composeNodes(view).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }

/** The shown Compose node whose text is the label, or null. */
fun composeNode(view: View, label: String): SemanticsNode? =
    composeNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == label }

/**
 * Taps the Compose text through its nearest clickable node; false when no shown text is the label.
 */
fun tapComposeText(view: View, label: String): Boolean {
    val node = composeNode(view, label)
    // Walks from the node up through its parents to the first one with an OnClick action. A null
    // node gives an empty walk, and so no click.
    val click = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
    // The action's own Boolean result is returned; a click with no action gives false.
    return click?.action?.invoke() ?: false
}
