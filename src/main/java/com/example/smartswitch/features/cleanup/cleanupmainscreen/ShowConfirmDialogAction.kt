/*
 * Action that sets the shared confirm-dialog flag to true; composables that read that state
 * recompose on the change.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.runtime.MutableState

private class ShowConfirmDialogAction(private val showConfirmDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog()
    }

    private fun showDialog() {
        showConfirmDialog.value = true
    }
}
