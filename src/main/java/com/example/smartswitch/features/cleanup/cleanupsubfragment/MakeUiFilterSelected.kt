/*
 * Logs which filter option was picked, then passes that option on to the supplied callback.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.manager.FireBaseEventManager

class MakeUiFilterSelected(private val onFilterOptionSelected: (CleanUpFilterEnum) -> Unit) : (CleanUpFilterEnum) -> Unit{
    override fun invoke(option: CleanUpFilterEnum) {
        // Each of the four named options logs its own event name, and any other value logs
        // nothing.
        when (option) {
            CleanUpFilterEnum.BY_NAME -> FireBaseEventManager.logEvent(eventName = "cleanup_images_filter_name_clicked")
            CleanUpFilterEnum.BY_SIZE -> FireBaseEventManager.logEvent(eventName = "cleanup_images_filter_size_clicked")
            CleanUpFilterEnum.BY_DATE -> FireBaseEventManager.logEvent(eventName = "cleanup_images_filter_date_clicked")
            CleanUpFilterEnum.BY_FOLDER -> FireBaseEventManager.logEvent(eventName = "cleanup_images_filter_folder_clicked")
            else -> {}
        }
        // The callback runs for every option, whether it was logged or not.
        onFilterOptionSelected(option)
    }
}
