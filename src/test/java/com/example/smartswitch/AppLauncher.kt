package com.example.smartswitch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host as Android starts it, lets the splash decide, then prints the texts of
 * the screen it lands on and writes it as a PNG. Not a test: the README's start command runs it.
 * -Dlauncher.tap="Label,Label" taps, in turn, the views that show those texts, and shows each
 * screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppLauncher {

    @Test
    fun launch() {
        val activity = launchMainActivity().get()
        show(activity, "screen-0")
        System.getProperty("launcher.tap").orEmpty().split(",").filter { it.isNotBlank() }.forEachIndexed { i, label ->
            val view = findShowing(activity.window.decorView) { (it as? TextView)?.text?.toString() == label }
                ?: error("No view on screen shows \"$label\"")
            val before = activity.navController.currentDestination
            view.performClick()
            waitUntil(5) { activity.navController.currentDestination != before }
            show(activity, "screen-${i + 1}")
        }
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        val destination = activity.navController.currentDestination?.label ?: activity.navController.currentDestination?.displayName
        println("== $name: $destination")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findShowing(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShowing(view.getChildAt(it), match) }
        else -> null
    }
}
