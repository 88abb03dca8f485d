/*
 * Sends every emission of the service's sender transfer-state flow to a TransferStateCollector
 * bound to this screen.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.getMainActivity

internal class MakeQrCodeTransferStateObserver(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute() {
        // Does nothing if the activity, its service or the flow is not yet available.
        val mainActivity = makeOrScanBarCode
            .getMainActivity()
            ?: return
        val service = mainActivity
            .mService
            ?: return
        val stateFlow = service
            .currentSenderTransferState
        stateFlow?.collect(
            TransferStateCollector(makeOrScanBarCode)
        )
    }
}
