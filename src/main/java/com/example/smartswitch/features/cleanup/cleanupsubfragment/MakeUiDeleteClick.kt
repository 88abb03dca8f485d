/*
 * Logs an analytics event for the delete button, then runs the supplied delete callback.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import com.example.smartswitch.utill.manager.FireBaseEventManager

class MakeUiDeleteClick(
    private val onDeleteYesBtnClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Logging comes first, so the event is recorded even if the callback throws.
        FireBaseEventManager.logEvent(eventName = "Cleanup_Image_deleteBtn_CLicked")
        onDeleteYesBtnClicked()
    }
}
