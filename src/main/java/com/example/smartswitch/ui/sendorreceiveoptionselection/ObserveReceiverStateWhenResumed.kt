/*
 * Collects receiverState into handleState while the fragment is resumed, and suspends until the
 * lifecycle is destroyed.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SendOrReceiveSelectionFragment.observeReceiverStateWhenResumed() {
    // Leaving RESUMED cancels collection; resuming again starts a fresh collect.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        receiverState?.collect {
            handleState(it)
        }
    }
}
