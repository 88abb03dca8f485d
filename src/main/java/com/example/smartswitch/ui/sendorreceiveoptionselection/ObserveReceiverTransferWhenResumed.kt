/*
 * Runs collectReceiverTransferState each time the fragment reaches RESUMED, and cancels it
 * whenever the fragment leaves that state.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SendOrReceiveSelectionFragment.observeReceiverTransferWhenResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectReceiverTransferState()
    }
}
