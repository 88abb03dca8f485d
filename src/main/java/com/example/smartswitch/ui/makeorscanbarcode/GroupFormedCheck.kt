package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.mRequestConnectionInfo
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Goes back if no Wi-Fi P2P group has formed 10 seconds after the check starts.
internal suspend fun groupFormedCheck(makeOrScanBarCode: MakeOrScanBarCode, skip: Boolean) {
    // When skip is true this returns at once, with no wait and no check.
    if (skip) return
    val skipDelay = 10.seconds
    delay(skipDelay)
    val manager = makeOrScanBarCode.manager
    val channel = makeOrScanBarCode.channel
    // Queried only after the wait, so it reflects the group state at the ten-second mark.
    val connectionInfo = manager.mRequestConnectionInfo(channel)
    if(!connectionInfo.groupFormed) makeOrScanBarCode.handleBackPressed()

}
