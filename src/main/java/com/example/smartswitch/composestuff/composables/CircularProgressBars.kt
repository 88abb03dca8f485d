/*
 * Draws a circular progress ring that, on first composition, animates once from 0.1 to finalValue
 * over 1.5 seconds in the primary colour.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun DiscreteProgressBar(modifier: Modifier = Modifier, finalValue: Float) {
    // A starting target of 0.1 gives a small visible arc before the animation begins.
    val state = remember { mutableStateOf(0.1F) }
    val floatValue by animateFloatAsState(
        targetValue = state.value,
        animationSpec = tween(1500),
        label = ""
    )
    // The constant key runs this once on entering composition; a later finalValue leaves the key
    // unchanged and starts no new animation.
    LaunchedEffect(key1 = true) {
        state.value = finalValue

    }

    CircularProgressIndicator(
        progress = floatValue,
        modifier,
        LocalContext.current.getColorForMe(R.color.primaryColor),
        strokeWidth = 3.dp
    )

}
