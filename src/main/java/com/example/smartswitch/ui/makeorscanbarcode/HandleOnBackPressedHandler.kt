/*
 * Sends a system back press to the same handleBackPressed call that button clicks use.
 */
package com.example.smartswitch.ui.makeorscanbarcode

internal class HandleOnBackPressedHandler(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute(){
        makeOrScanBarCode.handleBackPressed()
    }
}
