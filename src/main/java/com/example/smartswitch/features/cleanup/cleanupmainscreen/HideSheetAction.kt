/*
 * Suspending action that hides the modal bottom sheet; it ignores the scope argument and runs in
 * the caller's coroutine.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class HideSheetAction(private val modalSheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        modalSheetState.hide()
    }
}
