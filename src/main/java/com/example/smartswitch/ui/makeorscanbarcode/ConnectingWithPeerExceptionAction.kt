/*
 * Handles peer-connection failures by running back-press handling, wrapped as a CoroutineScope
 * block for launching.
 */
package com.example.smartswitch.ui.makeorscanbarcode
import kotlinx.coroutines.CoroutineScope


suspend fun MakeOrScanBarCode.connectingWithPeerExceptionAction() {
    handleBackPressed()
}

internal fun connectingWithPeerExceptionHandler(makeOrScanBarCode: MakeOrScanBarCode): suspend CoroutineScope.() -> Unit =
    { makeOrScanBarCode.connectingWithPeerExceptionAction() }
