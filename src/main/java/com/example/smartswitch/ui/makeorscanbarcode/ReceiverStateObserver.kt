/*
 * Watches the receiver transfer state from the main activity's service and, once scanning has
 * succeeded or a transfer is running, completed or failed, navigates by deep-link URI back to the
 * send-or-receive selection destination.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.mainActivity
import com.example.smartswitch.utill.extensionfunction.navigateByUri

internal class ReceiverStateObserver(
    private val makeOrScanBarCode: MakeOrScanBarCode
) {
    suspend fun execute() {
        // Collection runs only while the fragment is resumed and starts over on each resume; if
        // the activity, service or flow is null, nothing is collected.
        makeOrScanBarCode.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Leave this screen once the receiver has moved past scanning
            makeOrScanBarCode.mainActivity?.mService?.currentReceiverTransferState?.collect {
                if (it?.state == TransferState.BARCODESCANNEDSUCCESSFULLY.state || it?.state == TransferState.TRANSFERRING.state || it?.state == TransferState.TRANSFER_COMPLETED.state || it?.state == TransferState.TRANSFER_FAILED.state) {
                    makeOrScanBarCode.findNavController().navigateByUri(
                        Uri.parse("https://receiverstateshown"),
                        R.id.nav_sendorreceiveselection
                    )
                }
            }
        }
    }
}
