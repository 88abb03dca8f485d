/*
 * Asks the fragment's view model to load language data for the host activity.
 */
package com.example.smartswitch.ui.more.settings.lanuage

fun LanugageFragment.loadData() {
    // Does nothing while the fragment has no activity.
    activity?.let { activity->
        getVIewModel().getLanguageData(activity)
    }

}
