/*
 * Opens the filter sheet: it launches a coroutine that first runs the filter-button callback and
 * then shows the modal sheet, because show() suspends while the sheet animates.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FilterSheetAction(
    private val coroutineScope: CoroutineScope,
    private val filterBtnClicked: () -> Unit,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
       openFilterSheet()
    }

    private fun openFilterSheet() {
        coroutineScope.launch {
            filterBtnClicked.invoke()
            modalSheetState.show()
        }
    }
}
