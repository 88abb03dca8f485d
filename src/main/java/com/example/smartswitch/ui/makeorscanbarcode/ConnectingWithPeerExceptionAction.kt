package com.example.smartswitch.ui.makeorscanbarcode

suspend fun MakeOrScanBarCode.connectingWithPeerExceptionAction() {
    // Leaves the screen the same way a back press does.
    handleBackPressed()
}
