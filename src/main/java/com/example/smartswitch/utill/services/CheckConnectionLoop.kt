/*
 * Keeps a heartbeat going on the receiver's output stream while the given scope is active. When
 * the connection is lost, it sets the receive state to failed, plays the failure sound, logs an
 * analytics event and cancels both the observer job and the parent scope. The state check lets the
 * failure path run only when the state is not already failed.
 */
package com.example.smartswitch.utill.services

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.manager.FireBaseEventManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Writes a heartbeat every second; a failed write marks the receive as failed.
internal suspend fun SendOrReceiveService.observeReceiverConnection(
    scope: CoroutineScope,
    parentScope: CoroutineScope
) {
    while (scope.isActive) {
        try {
            // When the stream is null no write happens and the loop only waits, so a missing
            // stream is never reported as a failure.
            dataOutPutStream?.writeUTF("checkforconnection")
            delay(1000)
        } catch (mE: IOException) {
            Log.d("connectionCheck", mE.message.toString())
            // Any write failure while still active counts as a lost connection, whatever its
            // message.
            if (scope.isActive) {
                // Skipping an already-failed state stops repeated failures from replaying the
                // sound and re-logging the event.
                if (currentReceiverTransferState.value?.state != TransferState.TRANSFER_FAILED.state) {
                    currentReceiverTransferState.value = SendOrReceiveService.TransferStateModel(
                        TransferState.TRANSFER_FAILED.state,
                        sendOrReceiveDataTotalSize
                    )
                    playSuccessOrFailureSound(false)
                    FireBaseEventManager.logEventForService(
                        listOf("Reason" to mE.message.toString()),
                        "Receiver_Receive_Failed",
                        lifecycleScope
                    )
                    observeConnectionJob?.cancel()
                    parentScope.cancel()
                }
            }
        } catch (e: Exception) {
            // A cancellation thrown by delay is an Exception and lands here too; it is only
            // logged, and the loop ends on the isActive check once scope is cancelled.
            Log.d("connectionCheck", e.message.toString())
        }
    }
}
