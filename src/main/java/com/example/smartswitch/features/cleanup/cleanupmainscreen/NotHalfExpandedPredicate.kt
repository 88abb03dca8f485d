/*
 * Returns true for every sheet value except HalfExpanded, for example true for Hidden and
 * Expanded.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.material.ModalBottomSheetValue

private object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
