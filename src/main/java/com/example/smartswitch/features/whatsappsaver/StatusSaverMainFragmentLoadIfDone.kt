/*
 * Reloads all view model data only when done is true; null or false skip.
 */
package com.example.smartswitch.features.whatsappsaver

suspend fun loadIfDone(
    done: Boolean?,
    fragment: StatusSaverMainFragment
) {
    if (done == true) {
        fragment.viewModel.getAllData()
    }
}
