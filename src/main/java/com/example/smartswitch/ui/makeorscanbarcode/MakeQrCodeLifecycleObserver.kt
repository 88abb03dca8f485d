/*
 * Ties transfer-state observation to the screen's lifecycle, so observation runs only while the
 * screen is resumed.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class MakeQrCodeLifecycleObserver(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute() {
        val lifecycleOwner: LifecycleOwner = makeOrScanBarCode
        // Each resume starts a new observer and each pause cancels it. This call suspends until
        // the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.RESUMED
        ) {
            MakeQrCodeTransferStateObserver(makeOrScanBarCode).execute()
        }
    }
}
