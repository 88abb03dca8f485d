package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import android.util.Log
import com.example.smartswitch.utill.extensionfunction.checkIfDeviceIsConnectedOrNot
import com.example.smartswitch.utill.manager.FireBaseEventManager

/**
 * Once the device is no longer connected, and unless locked, the receiver is dropped and the
 * screen starts over.
 */
suspend fun MakeOrScanBarCode.connectionCheckAction(locked: Boolean, context: Context) {
    Log.d("connectionStatus", "onConnectionChanged")
    if (!manager.checkIfDeviceIsConnectedOrNot(channel)) {
        if (!locked) {
            Log.d("connectionStatus", "disconnected")
            FireBaseEventManager.logEvent(eventName = "device_disconnected_when_making_QRCode")
            // Drop the old receiver before init so it is not registered twice.
            receiver?.let { activity?.unregisterReceiver(it) }
            receiver = null
            init(context)
        }
    }

}
