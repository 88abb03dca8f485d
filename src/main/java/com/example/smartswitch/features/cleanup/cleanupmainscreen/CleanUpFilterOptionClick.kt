/*
 * Binds one filter option to the selection callback, giving each option its own no-argument click
 * handler.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import com.example.smartswitch.utill.enums.CleanUpFilterEnum

private class CleanUpFilterOptionClick(private val onOptionSelected: (CleanUpFilterEnum) -> Unit, private val filterOption: CleanUpFilterEnum) : () -> Unit {
    override fun invoke() { onOptionSelected(filterOption) }

}
