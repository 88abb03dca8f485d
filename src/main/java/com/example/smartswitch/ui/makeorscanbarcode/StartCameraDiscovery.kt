package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.mDiscoverPeer
import kotlinx.coroutines.delay

internal suspend fun startCameraDiscovery(code : MakeOrScanBarCode) {
    // Discovery starts a second after the call, and the broadcast receiver is set up after
    // discovery is requested.
    delay(1000L)
    val manager = code.manager
    val channel = code.channel
    manager.mDiscoverPeer(channel)
    code.setUpBroadCastReceiver()
}
