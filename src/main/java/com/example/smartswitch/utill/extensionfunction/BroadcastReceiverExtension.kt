/*
 * Registers this receiver on the given activity, and skips registration without error when the
 * activity is null.
 */
package com.example.smartswitch.utill.extensionfunction

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

fun BroadcastReceiver.registerRecForMe(filter: IntentFilter, activity: Activity?) {
    // On API 33 and up, the receiver is registered as not exported, so other apps cannot deliver
    // broadcasts to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity?.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        activity?.registerReceiver(this, filter)
    }
}
