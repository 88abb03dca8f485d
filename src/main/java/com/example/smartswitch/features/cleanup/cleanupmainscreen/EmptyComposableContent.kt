package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.runtime.Composable

// Slot content that draws nothing.
internal val emptyComposableContent: @Composable () -> Unit = {}
