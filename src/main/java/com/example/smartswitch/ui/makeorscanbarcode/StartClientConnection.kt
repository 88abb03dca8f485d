/*
 * Runs the client side of a transfer: it opens a TCP socket to the group owner and hands it to
 * sendData or receiveData, depending on isSender. A timeout or refused connection logs an event on
 * the main thread and sends the user to the not-connected screen. Other errors are logged only
 * while the receiver transfer is not completed, and cancellation is only logged. Every path then
 * waits SOCKET_CLOSED_TIME and removes the P2P group.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.smartswitch.R
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SendOrReceiveService.startClient(
    serverGroupOwnerAddress: String?,
    fragment: MakeOrScanBarCode
) {
    try {
        socket = Socket()
        // Waits at most 15000 ms for the group owner on PORT; a timeout lands in the
        // SocketTimeoutException branch below.
        socket?.connect(InetSocketAddress(serverGroupOwnerAddress, SendOrReceiveService.PORT), 15000)
        // The transfer runs inside the try, so errors thrown while sending or receiving reach the
        // catch branches below, not just connect errors.
        if (isSender) sendData(socket) else receiveData(socket)

    } catch (e: CancellationException) {

        // Caught before the general Exception branch, so a cancelled coroutine gets no analytics
        // event and no navigation.
        Log.d("my_app_issue", "client issue cancelation ${e.message}")
    } catch (e: Exception) {
        Log.d("my_app_issue", "client issue ${e.message}")

        if (e is SocketTimeoutException || e is ConnectException) {
            // Navigation has to run on the main thread.
            withContext(Dispatchers.Main) {
                FireBaseEventManager.logEvent(
                    listOf("reason" to e.message.toString()),
                    "Client_connection_issues"
                )
                try {
                    fragment.findNavController().navigate(
                        R.id.notConnectedWithSameNetWorkFragment,
                        null,
                        navOptions {
                            // Clears the back stack down to the send-or-receive selection screen,
                            // which stays on the stack.
                            popUpTo(R.id.nav_sendorreceiveselection)
                        }
                    )
                } catch (e: IllegalStateException) {
                    // findNavController throws IllegalStateException when the fragment has no
                    // NavController; the error is only logged.
                    Log.d("transferex", e.message.toString())
                }
            }
        } else if (currentReceiverTransferState.value?.state != TransferState.TRANSFER_COMPLETED.state) {
            FireBaseEventManager.logEventForService(
                listOf(Pair("Reason", e.message.toString())),
                "Client_connection_issues",
                this.lifecycleScope
            )
        }

    } finally {
        // Always tear down the P2P group after a short grace period, whatever the outcome; the
        // wait is not cancellable, so a cancelled client tears down too
        Log.d("my_app_issue", "client finally block ")
        withContext(NonCancellable) {
            delay(SendOrReceiveService.SOCKET_CLOSED_TIME)
            cancelAndRemoveGroup()
        }
    }
}
