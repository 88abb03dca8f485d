/*
 * Forwards a toolbar back-button press to the supplied callback and adds no logic of its own.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

private class ToolbarBackAction(private val onToolbarBackBtnPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        backPressed()
    }

    private fun backPressed() {
        onToolbarBackBtnPressed.invoke()
    }
}
