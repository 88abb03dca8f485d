/*
 * Waits one second, calls mDiscoverPeer on the fragment's manager and channel, and only then
 * registers the fragment's broadcast receiver.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.mDiscoverPeer
import kotlinx.coroutines.delay

internal suspend fun startCameraDiscovery(makeOrScanBarCode : MakeOrScanBarCode) {
    delay(1000L)
    val manager = makeOrScanBarCode.manager
    val channel = makeOrScanBarCode.channel
    manager.mDiscoverPeer(channel)
    makeOrScanBarCode.setUpBroadCastReceiver()
}
