/*
 * Starts a connection to the chosen Wi-Fi Direct peer using the peer's MAC device address.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

internal class PeerDeviceConnector(
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val device: WifiP2pDevice
) {

    suspend fun execute() {
        val deviceAddress = device.deviceAddress
        // This path always passes true as the second argument.
        makeOrScanBarCode.startConnectingWithOtherDevice(
            deviceAddress,
            true
        )
    }
}
