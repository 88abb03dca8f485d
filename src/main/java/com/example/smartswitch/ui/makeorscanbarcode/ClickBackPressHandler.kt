/*
 * Forwards a back-button click to the screen's own back-press handling.
 */
package com.example.smartswitch.ui.makeorscanbarcode

internal class ClickBackPressHandler(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute(){
        makeOrScanBarCode.handleBackPressed()
    }
}
