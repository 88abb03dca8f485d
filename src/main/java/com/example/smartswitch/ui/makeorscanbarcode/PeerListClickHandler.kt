/*
 * Handles a tap on a discovered peer. It marks the scan as done, logs an analytics event and shows
 * the connecting animation. It then launches the connection attempt and the socket timeout as
 * separate coroutines in the caller's scope.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PeerListClickHandler(
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val device: WifiP2pDevice
) {

    fun execute(scope: CoroutineScope) {
        makeOrScanBarCode.scanDone = true

        FireBaseEventManager.logEvent(
            eventName = "Peer_list_device_btn_clicked"
        )

        makeOrScanBarCode.playConnectingAnimation()

        // The two launches run at the same time. The timeout does not wait for the connection
        // attempt, and cancelling the scope stops both.
        scope.launch {
            PeerDeviceConnector(
                makeOrScanBarCode = makeOrScanBarCode,
                device = device
            ).execute()
        }

        scope.launch {
            SocketTimeoutLauncher(
                makeOrScanBarCode = makeOrScanBarCode
            ).execute()
        }
    }
}
