/*
 * Handles a filter button click by logging an analytics event only; it opens no menu and changes
 * no filter state.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import com.example.smartswitch.utill.manager.FireBaseEventManager

@ExperimentalFoundationApi
internal object CleanUpVideosMakeUiFilterClick : () -> Unit {
    override fun invoke() {
        FireBaseEventManager.logEvent(eventName = "cleanup_videos_filter_btn_clicked")
    }
}
