/*
 * Removes any existing group on the channel, discarding every error the call throws.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.utill.extensionfunction.removeGroupIfExist

suspend fun MakeOrScanBarCode.removeGroupIfExistAction() {
    try {
        manager.removeGroupIfExist(channel)
    } catch (_: Throwable) {
    }
}
