package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import android.util.Log
import com.example.smartswitch.utill.extensionfunction.checkIfDeviceIsConnectedOrNot
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlin.jvm.internal.Ref

/**
 * Runs the teardown at most once while lockIt is true; nothing here resets it.
 */
suspend fun MakeOrScanBarCode.connectionCheckAction(lockIt: Ref.BooleanRef, context: Context) {
    Log.d("connectionStatus", "onConnectionChanged")
    if (!manager.checkIfDeviceIsConnectedOrNot(channel)) {
        if (!lockIt.element) {
            Log.d("connectionStatus", "disconnected")
            lockIt.element = true
            FireBaseEventManager.logEvent(eventName = "device_disconnected_when_making_QRCode")
            // Drop the old receiver before init so it is not registered twice.
            receiver?.let { activity?.unregisterReceiver(it) }
            receiver = null
            init(context)
        }
    }

}
