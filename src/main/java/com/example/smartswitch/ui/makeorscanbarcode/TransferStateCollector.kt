/*
 * Collects transfer-state updates. When a state shows the QR code was scanned or a transfer is
 * running or has ended, it logs the scan and navigates to the transfer-state screen.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import kotlinx.coroutines.flow.FlowCollector

internal class TransferStateCollector(private val makeOrScanBarCode: MakeOrScanBarCode) :
    FlowCollector<SendOrReceiveService.TransferStateModel?> {

    override suspend fun emit(model: SendOrReceiveService.TransferStateModel?) {

        // A null model gives a null state and falls to the do-nothing branch, as does any other
        // state.
        when (model?.state) {
            TransferState.BARCODESCANNEDSUCCESSFULLY.state,
            TransferState.TRANSFERRING.state,
            TransferState.TRANSFER_COMPLETED.state,
            TransferState.TRANSFER_FAILED.state,
                -> {
                // The same scan event is logged for all four states, and logged again on each
                // matching emission.
                FireBaseEventManager.logEvent(eventName = "Sender_QR_Code_Scanned_Success")
                makeOrScanBarCode.findNavController()
                    .navigateById(R.id.senderTrasferringStateShowFragment, R.id.nav_sendorreceiveselection)
            }

            else -> Unit
        }
    }
}
