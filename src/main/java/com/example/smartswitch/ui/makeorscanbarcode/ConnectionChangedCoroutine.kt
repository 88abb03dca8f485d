/*
 * Reacts to a change in the peer connection, doing work only on the first call that finds the
 * device connected. It marks the service as sender or receiver, starts collectConnectionState in
 * the view's lifecycle scope, then branches on the group role from the connection info. The group
 * owner's service runs transferJob on the IO dispatcher: it listens on the fixed port, accepts one
 * peer, sends or receives, then removes the group, while the other side stores the owner's address
 * and starts the client. Server failures other than a closed socket show an error and leave the
 * screen.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.checkIfDeviceIsConnectedOrNot
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.mRequestConnectionInfo
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import java.net.ServerSocket
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal  class ConnectionChangedCoroutine(
    private val makeOrScanBarCode: MakeOrScanBarCode
    ):suspend () -> Unit
{
    override suspend fun invoke() {
        Log.d("connectionstate", "onconnectionchanged")
        val checkIfConnected = makeOrScanBarCode.manager.checkIfDeviceIsConnectedOrNot(makeOrScanBarCode.channel)
        val isFirstTime = makeOrScanBarCode.onConnectionChangedFirstTime
        // Both must hold; the flag is cleared at once below, so later calls do nothing even when
        // connected.
        if(checkIfConnected && isFirstTime){
            makeOrScanBarCode.onConnectionChangedFirstTime = false
            Toast.makeText(makeOrScanBarCode.context,makeOrScanBarCode.getString(R.string.connected),Toast.LENGTH_LONG).show()
            val mainActivity = makeOrScanBarCode.getMainActivity()
            val mService = mainActivity?.mService
            // Left unset if the activity or service is null; the server branch reads it to choose
            // between sendData and receiveData.
            mService?.isSender = makeOrScanBarCode.navArgs.fromSender
            val info = makeOrScanBarCode.manager.mRequestConnectionInfo(makeOrScanBarCode.channel)
            // Logged only on the receiving side, and only when the connection came from the peer
            // list.
            if(!makeOrScanBarCode.navArgs.fromSender && makeOrScanBarCode.isConnectedFromPeerList) FireBaseEventManager.logEvent(eventName = "Connect_with_peer_list")
            // Runs alongside the steps below in the view's lifecycle scope, so collection stops
            // when the view is destroyed.
            makeOrScanBarCode.viewLifecycleOwner.lifecycleScope.launch{
                collectConnectionState(makeOrScanBarCode)
            }

            val isGroupOwner = info.isGroupOwner
            if (isGroupOwner) {
                makeOrScanBarCode.getMainActivity()?.mService?.run {
                    // Group owner listens for the peer and then sends or receives over the accepted socket
                    transferJob = lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // Fixed PORT. The peer's client must use this same port to reach
                            // this listener.
                            mSocket = ServerSocket(SendOrReceiveService.PORT)
                            // Blocks this IO thread until one peer connects; only that single
                            // connection is served.
                            socket = mSocket?.accept()
                            // A null isSender falls through to receiveData.
                            if(isSender == true)sendData(socket)
                            else receiveData(socket)
                        }
                        catch (e:CancellationException){
                            Log.d("my_app_issue","server issue cancelation ${e.message}")

                        }
                        catch (e: Exception) {
                            Log.d("my_app_issue","server issue"+e.message)
                            // A SocketException reading "Socket closed" is only logged. Any other
                            // failure shows the error on the main thread, as UI calls need, and is
                            // reported as Server_socket_issue.
                            if(!(e is SocketException && e.message == "Socket closed")) {
                                withContext(Dispatchers.Main){
                                    showServerError(makeOrScanBarCode)
                                }
                                FireBaseEventManager.logEventForService(listOf(Pair("Reason",e.message.toString())),"Server_socket_issue",lifecycleScope)

                            }
                        }
                        finally {
                            Log.d("my_app_issue","server finally block ")
                            // Not cancellable, so a cancelled transfer still frees the group and
                            // the port.
                            withContext(NonCancellable) {
                                delay(SendOrReceiveService.SOCKET_CLOSED_TIME)
                                cancelAndRemoveGroup()
                            }
                        }

                    }
                    transferJob?.invokeOnCompletion { }
                }
            }

            else {

                    makeOrScanBarCode.groupOwnerIpAddress= info.groupOwnerAddress.hostAddress
                    // Gives the group owner a second to open its listener on PORT before the
                    // client connects.
                    delay(1.seconds)
                    makeOrScanBarCode.startClient()

            }


        }
    }
}

/**
 * After the connection: the sender leaves for its progress screen once the receiver has the list,
 * and the receiver for its own.
 */
internal suspend fun collectConnectionState(makeOrScanBarCode: MakeOrScanBarCode) {
    // If the activity or service is null, nothing is collected and the function returns at once.
    if (makeOrScanBarCode.navArgs.fromSender) {
        makeOrScanBarCode.getMainActivity()?.mService?.currentSenderTransferState?.collect(TransferStateCollector(makeOrScanBarCode))
    } else {
        ReceiverStateObserver(makeOrScanBarCode).execute()
    }
}

internal fun showServerError(makeOrScanBarCode: MakeOrScanBarCode) = makeOrScanBarCode.showErrorAndLeave()
