/*
 * Handles a discovered peer. On a sender below Android 10, the first peer's name is stored while
 * deviceName is still empty, and the QR code is shown if a context exists.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice
import android.os.Build

internal class PeerDeviceHandler(private val makeOrScanBarCode: MakeOrScanBarCode):suspend (WifiP2pDevice)->Unit {
    override suspend fun invoke(device: WifiP2pDevice) {

        if(makeOrScanBarCode.navArgs.fromSender && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && makeOrScanBarCode.deviceName.isEmpty()) {
            makeOrScanBarCode.deviceName = device.deviceName
            makeOrScanBarCode.context?.let { makeOrScanBarCode.showQrCode(it) }
        }
    }
}
