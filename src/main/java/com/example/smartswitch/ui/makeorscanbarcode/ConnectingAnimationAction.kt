package com.example.smartswitch.ui.makeorscanbarcode

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ConnectingAnimationAction(
    private val barCode: MakeOrScanBarCode,
    private val keepRunning: Ref.BooleanRef,
    private val groupName: String
) {
    fun execute(scope: CoroutineScope) {
        // Starts the animation before either coroutine so it shows while the peer search and
        // timeout run.
        barCode.playConnectingAnimation()

        scope.launch {

            // Poll the discovered peers until one matches the scanned group by name or address
            while (keepRunning.element && isActive) {
                barCode.viewModel.availableDevices.forEach {
                    if (it.deviceName.lowercase() == groupName.lowercase()
                        || it.deviceAddress.lowercase() == groupName.lowercase()
                    ) {
                        // Clearing the shared flag ends this loop on its next check and tells any
                        // other holder of the same Ref that a peer was found.
                        keepRunning.element = false
                        barCode.startConnectingWithOtherDevice(it.deviceAddress)
                    }
                }

                // Skips the 500 ms wait once a match is found, so the loop exits at once.
                if (keepRunning.element) {
                    delay(500)
                }
            }
        }

        // Runs alongside the polling loop, not after it.
        scope.launch {
            barCode.launchSocketTimeoutAction()
        }
    }
}
