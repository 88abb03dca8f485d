/*
 * A callable refresh handler. Each call launches a coroutine in the given scope that raises
 * isRefreshing, waits 700 ms, asks the fragment's view model to reload all data, then lowers the
 * flag. Calls that overlap each run their own sequence.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Invoked with no arguments, so one instance serves as a plain refresh callback.
 */
class StatusSaverMainFragmentRefreshAction(
    private val scope: CoroutineScope,
    private val isRefreshing: MutableState<Boolean>,
    private val fragment: StatusSaverMainFragment
) : () -> Unit {
    override fun invoke() {
        // Launched so the delay never blocks the caller.
        scope.launch {
            // Show the refresh indicator briefly, then reload all statuses
            isRefreshing.value = true
            // Keeps the indicator visible for at least 700 ms.
            delay(700)
            fragment.viewModel.getAllData()
            isRefreshing.value = false
        }
    }
}
