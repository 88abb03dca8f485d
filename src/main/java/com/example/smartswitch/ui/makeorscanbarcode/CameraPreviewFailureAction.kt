/*
 * On a camera preview failure, logs an analytics event with the error message, shows a long error
 * toast and then leaves the screen through the fragment's back handling.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import android.widget.Toast
import com.example.smartswitch.R
import com.example.smartswitch.utill.manager.FireBaseEventManager

internal class CameraPreviewFailureAction(
    private val throwable: Throwable,
    private val context: Context,
    private val makeOrScanBarCode: MakeOrScanBarCode
) {
    suspend fun execute() {
        // A throwable with no message is logged with the reason "empty".
        FireBaseEventManager.logEvent(
            listOf("reason" to (throwable.message ?: "empty")),
            "Receiver_QR_Code_Preview_Failed"
        )
        Toast.makeText(context, makeOrScanBarCode.getString(R.string.someThingWentWrong), Toast.LENGTH_LONG)
            .show()
        makeOrScanBarCode.handleBackPressed()
    }
}
