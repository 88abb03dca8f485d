/*
 * Collects the fragment's receiverState flow and hands each emitted value to handleState,
 * suspending until that flow completes.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.mainActivity
import com.example.smartswitch.utill.extensionfunction.navigateByUri

suspend fun SendOrReceiveSelectionFragment.collectReceiverTransferState() {
    // If receiverState is null, nothing is collected and the function returns at once.
    receiverState?.collect { handleState(it) }
}
