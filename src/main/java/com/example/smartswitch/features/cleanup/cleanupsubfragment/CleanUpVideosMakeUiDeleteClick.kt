/*
 * Handles the delete confirmation click: it logs an analytics event and then runs the callback
 * given at construction.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import com.example.smartswitch.utill.manager.FireBaseEventManager

@ExperimentalFoundationApi
internal class CleanUpVideosMakeUiDeleteClick(private val onDeleteYesBtnClicked: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        // The event is logged before the callback runs.
        FireBaseEventManager.logEvent(eventName = "Cleanup_Videos_deleteBtn_CLicked")
        onDeleteYesBtnClicked()
    }
}
