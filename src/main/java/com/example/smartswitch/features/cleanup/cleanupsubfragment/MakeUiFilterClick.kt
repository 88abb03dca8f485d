/*
 * Click handler for the cleanup images filter button; it only logs an analytics event.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import com.example.smartswitch.utill.manager.FireBaseEventManager

object MakeUiFilterClick : () -> Unit {
    override fun invoke() {
        FireBaseEventManager.logEvent(eventName = "cleanup_images_filter_btn_clicked")
    }
}
