/*
 * After the socket timeout elapses, tears down the connection and group, logs the timeout and
 * shows the not-connected screen.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import kotlinx.coroutines.delay

suspend fun MakeOrScanBarCode.socketTimeoutAction() {
    // delay suspends, so cancelling this coroutine before the timeout skips all the steps below.
    delay(SendOrReceiveService.SOCKET_TIMEOUT_TIME)
    // A null activity or service skips the teardown.
    getMainActivity()?.mService?.cancelAndRemoveGroup()
    FireBaseEventManager.logEvent(eventName = "Connect_To_Other_device_time_out")
    findNavController().navigate(
        R.id.notConnectedWithSameNetWorkFragment,
        null,
        navOptions(SocketTimeoutNavOptions)
    )
}
