/*
 * Runs the screen's socket timeout action inside whichever coroutine calls it.
 */
package com.example.smartswitch.ui.makeorscanbarcode

internal class SocketTimeoutLauncher(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute() {
        makeOrScanBarCode.launchSocketTimeoutAction()
    }
}
