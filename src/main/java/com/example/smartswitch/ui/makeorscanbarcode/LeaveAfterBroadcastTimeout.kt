package com.example.smartswitch.ui.makeorscanbarcode

import androidx.navigation.fragment.findNavController

import com.example.smartswitch.utill.extensionfunction.getMainActivity

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

// After 15 seconds a sender removes its group and leaves the screen.
suspend fun MakeOrScanBarCode.leaveAfterBroadcastTimeout() {
    // If the coroutine is cancelled during this wait, nothing below runs.
    delay(15.toDuration(DurationUnit.SECONDS))
    // Only a sender leaves; a receiver stays on the screen.
    if (navArgs.fromSender) {
        // With no activity or service, the group is not removed, but the screen still pops.
        getMainActivity()?.mService?.cancelAndRemoveGroup()
        findNavController().popBackStack()
    }
}
