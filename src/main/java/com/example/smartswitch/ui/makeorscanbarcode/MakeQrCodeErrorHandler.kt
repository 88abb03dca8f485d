/*
 * Reports a QR-code failure with a long toast, then pops this screen off the navigation back
 * stack.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R

internal class MakeQrCodeErrorHandler(
    private val context: Context,
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute(): Boolean {
        Toast.makeText(
            context,
            makeOrScanBarCode.getString(R.string.someThingWentWrong),
            Toast.LENGTH_LONG
        ).show()

        val navController = makeOrScanBarCode.findNavController()
        // The result is false when nothing could be popped, so the caller can tell the screen
        // stayed in place.
        return navController.popBackStack()
    }
}
