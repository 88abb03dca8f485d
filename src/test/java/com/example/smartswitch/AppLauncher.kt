/*
 * Drives MainActivity through launchMainActivity and shows the first screen as screen-0. Then, for
 * each label from launcher.tap, it finds the label in the topmost window, clicks it, waits for the
 * navigation destination to change, and lets the main looper run before showing the next numbered
 * screen. show prints the destination and the top window's texts. It then draws every shown window
 * into one bitmap in window-manager order, so later windows land on top. The CloseActivities rule
 * ends the activity and its service once launch returns.
 */
package com.example.smartswitch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host as Android starts it, lets the splash decide, then prints the texts of
 * the screen it lands on and writes it as a PNG. Not a test: the README's start command runs it.
 * -Dlauncher.tap="Label,Label" taps, in turn, the views or Compose texts that show those labels
 * (through their nearest clickable ancestor) in the topmost window, a dialog or sheet when one
 * shows, and shows each screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppLauncher {
    @get:Rule
    val closeActivities = CloseActivities()

    @Test
    fun launch() {
        val activity = launchMainActivity().get()
        show(activity, "screen-0")
        // Blank entries are dropped, so an unset property makes no taps, and "Send,,Next" makes
        // two taps, shown as screen-1 and screen-2.
        System.getProperty("launcher.tap").orEmpty().split(",").filter { it.isNotBlank() }.forEachIndexed { i, label ->
            val window = topWindow()
            // Classic TextViews are searched first; Compose texts are tried only when no TextView
            // shows the label.
            val view = findShowing(window) { (it as? TextView)?.text?.toString() == label }
            val before = activity.navController.currentDestination
            // first throws when no view from the match up to the window root is clickable.
            if (view != null) generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            else if (!tapComposeText(window, label)) error("No view on screen shows \"$label\"")
            // The wait's result is not checked. A tap that only opens a dialog leaves the
            // destination unchanged, so the loop goes on after the five seconds.
            waitUntil(5) { activity.navController.currentDestination != before }
            // Fragment transactions and Compose frames run on later passes of the main looper.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(25)
            }
            show(activity, "screen-${i + 1}")
        }
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        // A destination without a label prints its displayName instead.
        val destination = activity.navController.currentDestination?.label ?: activity.navController.currentDestination?.displayName
        println("== $name: $destination")
        texts(topWindow()).forEach { println("   $it") }
        // The picture takes the activity window's size, so any part of another window outside it
        // is cut off.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            // A dialog's window dims what lies below it, as the device draws it.
            (window.layoutParams as? WindowManager.LayoutParams)?.takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.absolutePath}")
    }

    /**
     * The last shown view in the window manager's list is the topmost one; last throws when no
     * view is shown.
     */
    private fun topWindow(): View = WindowManagerGlobal.getInstance().windowViews.last { it.isShown }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Compose content is read through its semantics, since its texts are not TextViews.
        view is RootForTest -> composeTexts(view)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches depth-first, a parent before its children. A hidden view hides its whole subtree.
     */
    private fun findShowing(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShowing(view.getChildAt(it), match) }
        else -> null
    }
}
