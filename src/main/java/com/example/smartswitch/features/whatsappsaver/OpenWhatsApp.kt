/*
 * Opens the installed WhatsApp app from the given context, or shows a short "not installed" toast
 * when no launch intent is found or starting it throws.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.example.smartswitch.R

suspend fun openWhatsApp(context: Context) {
    try {
        val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage("com.whatsapp")
        if (launchIntent != null) {
            // NEW_TASK lets the intent start from a context that is not an Activity.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launchIntent)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.whatsapp_is_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(R.string.whatsapp_is_not_installed),
            Toast.LENGTH_SHORT
        ).show()
    }
}
