/*
 * Builds the ongoing notification for a foreground service and registers its channel; both default
 * to SendOrReceiveService.ForegroundServiceNotiChannel. The object's name hides
 * android.app.NotificationManager, so the system class is written with its full package.
 */
package com.example.smartswitch.utill.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.utill.services.SendOrReceiveService

object NotificationManager {


    /**
     * The default channel id must match the channelId passed to makeNotiChannel. On Android
     * 8 and above, a notification posted to a channel that does not exist is not shown.
     */
    fun makeForegroundServiceNoti(
        context: Context,
        notiChannel: String = SendOrReceiveService.ForegroundServiceNotiChannel,
        title: String = context.getString(R.string.phone_clone_app_is_running),
        message: String = "Smart Switch is running"
    ): Notification {
        // Open the main screen when the notification is tapped
        val openAppIntent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        // Build the notification
        val builder = NotificationCompat.Builder(context, notiChannel)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notiicon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(openAppIntent)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOngoing(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

        // The notification is only built here, not posted. FOREGROUND_SERVICE_IMMEDIATE asks the
        // system to show it at once rather than after the usual short delay for foreground
        // services, and setOngoing stops the user from swiping it away.
        return builder.build()
    }
    /**
     * Creating a channel whose id already exists makes no duplicate: the system keeps the channel
     * and its importance and updates only name and description, so calling this before each
     * notification is fine.
     */
    fun makeNotiChannel(
        context: Context,
        channelName: String = context.getString(R.string.data_transferring_channel),
        channelDescription: String = context.getString(R.string.this_is_data_transferring_channel),
        channelId: String = SendOrReceiveService.ForegroundServiceNotiChannel
    ){
        // Channels exist only from API 26; below that nothing is registered and the notification's
        // own PRIORITY_HIGH applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }
            // Register the channel with system
            val notificationManager: android.app.NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

    }
}
