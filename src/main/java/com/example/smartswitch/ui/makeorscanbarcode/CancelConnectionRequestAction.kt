/*
 * Cancels the pending connection request on the manager's channel.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.cancelConnectionRequest

suspend fun MakeOrScanBarCode.cancelConnectionRequestAction() {
    manager.cancelConnectionRequest(channel)
}
