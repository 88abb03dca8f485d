/*
 * Builds a Wi-Fi Direct config for the given peer address and passes it with channel to manager's
 * mConnectToGroup.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pConfig
import com.example.smartswitch.utill.extensionfunction.mConnectToGroup

suspend fun MakeOrScanBarCode.connectToOtherDevice(
    deviceAddress: String,
) {
    val config = WifiP2pConfig()
    config.deviceAddress = deviceAddress

    manager.mConnectToGroup(channel, config)

}
