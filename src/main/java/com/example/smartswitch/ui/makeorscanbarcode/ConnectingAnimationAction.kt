/*
 * Starts the connecting animation, then runs two coroutines side by side in the given scope: one
 * polls the view model's discovered devices every 500 ms for the scanned group and connects to its
 * address, and the other runs the socket timeout action.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ConnectingAnimationAction(
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val groupName: String
) {
    private var keepRunning = true

    fun execute(scope: CoroutineScope) {
        makeOrScanBarCode.playConnectingAnimation()

        scope.launch {

            // Poll the discovered peers until one matches the scanned group by name or address
            while (keepRunning && isActive) {
                // Matching ignores case, so a group name of "Phone" matches a device named "phone"
                // or a matching address.
                makeOrScanBarCode.viewModel.availableDevices.forEach {
                    if (it.deviceName.lowercase() == groupName.lowercase()
                        || it.deviceAddress.lowercase() == groupName.lowercase()
                    ) {
                        // Clearing the flag ends this loop on its next check.
                        keepRunning = false
                        makeOrScanBarCode.startConnectingWithOtherDevice(it.deviceAddress)
                    }
                }

                // After a match there is no wait, so the loop ends at once.
                if (keepRunning) {
                    delay(500)
                }
            }
        }

        scope.launch {
            makeOrScanBarCode.launchSocketTimeoutAction()
        }
    }
}
