/*
 * Turns Wi-Fi Direct system broadcasts into suspend callbacks that run in a lifecycle-bound
 * coroutine scope. onReceive switches on the intent action, reads the matching extra, and launches
 * one coroutine per broadcast to call the right optional callback. The manager and channel are
 * used only to fetch the peer list when peers change.
 */
package com.example.smartswitch.utill.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION
import android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION
import android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION
import android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION
import android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION
import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.example.smartswitch.utill.extensionfunction.getAvailablePeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each callback is a nullable var that defaults to an empty lambda, and setting one to null turns
 * its event into a no-op. A callback is read inside the launched coroutine, so a value swapped in
 * after a broadcast arrives can still be the one that runs.
 */
class WifiDirectReceiver(
    var manager: WifiP2pManager,
    var channel: WifiP2pManager.Channel,
    var lifecycleCoroutineScope: LifecycleCoroutineScope,
    var devicePeerAvailable: (suspend (List<WifiP2pDevice>) -> Unit)? = {},
    var wifiP2pStateChanged: (suspend (Boolean) -> Unit)? = {},
    var onDiscoveryStateChanged: (suspend (discovering: Boolean) -> Unit)? = {},
    var onCurrentDeviceInfoAvailable: (suspend (currentDeviceInfo: WifiP2pDevice) -> Unit)? = {},
    var onConnectionChanged: (suspend () -> Unit)? = {}
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                val wifiP2pDevice =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            WifiP2pManager.EXTRA_WIFI_P2P_DEVICE,
                            WifiP2pDevice::class.java
                        )
                    } else {
                        intent.getParcelableExtra<WifiP2pDevice>(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                    }

                lifecycleCoroutineScope.launch {
                    wifiP2pDevice?.let {
                        onCurrentDeviceInfoAvailable?.invoke(
                            it
                        )
                    }
                }
            }

            WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // The peer query runs on Dispatchers.Default, so devicePeerAvailable is also
                // called off the main thread.
                lifecycleCoroutineScope.launch(Dispatchers.Default) {
                    // Peers are only queried when someone listens for them
                    devicePeerAvailable?.let { callback ->
                        val p2pPeerRetrieved = manager.getAvailablePeer(channel)
                        callback.invoke(p2pPeerRetrieved)
                    }
                }
            }

            WIFI_P2P_STATE_CHANGED_ACTION -> {
                // The -1 fallback covers a missing extra, and any state other than enabled,
                // including -1, is reported as false.
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                lifecycleCoroutineScope.launch {
                    wifiP2pStateChanged?.invoke(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
                }
            }

            WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                lifecycleCoroutineScope.launch {
                    // The listener runs at least 200 ms after the broadcast, and not at all if the
                    // scope is cancelled first. It gets no intent data.
                    delay(200L)
                    onConnectionChanged?.invoke()
                }
            }

            WIFI_P2P_DISCOVERY_CHANGED_ACTION -> {
                // A missing extra (-1) or any other value matches neither branch, so no callback
                // fires.
                when (intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1)) {
                    WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED -> {
                        lifecycleCoroutineScope.launch {
                            onDiscoveryStateChanged?.invoke(false)
                        }
                    }
                    WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED -> {
                        lifecycleCoroutineScope.launch {
                            onDiscoveryStateChanged?.invoke(true)
                        }
                    }
                }
            }

        }
    }
}
