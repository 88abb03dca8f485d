/*
 * Watches the bound service's sender transfer state and leaves this screen once a transfer is
 * running. It reaches the flow through the main activity and its service. Each emitted state that
 * equals TRANSFERRING triggers navigation by URI. This collection is not tied to a lifecycle
 * state, so it runs as long as the calling coroutine does.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateByUri

internal class TransferStateObserver(private val fragment: SendOrReceiveSelectionFragment) {
    suspend fun observe() {
        // The method returns without collecting anything if the activity, the service or the state
        // flow is null.
        val mainActivity = fragment.getMainActivity() ?: return
        val mService =mainActivity.mService ?: return
        val stateFlow = mService.currentSenderTransferState ?: return
        stateFlow.collect { transferStateModel ->
            if (transferStateModel?.state == TransferState.TRANSFERRING.state) {
                fragment
                    .findNavController()
                    .navigateByUri(
                        Uri.parse("https://sendstateshown"),
                        R.id.nav_sendorreceiveselection
                    )
            }
        }
    }
}
