/*
 * Adds a fixed 15 dp vertical gap; the LazyItemScope receiver means it can only be called inside
 * lazy list item content.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.CleanUpImagesSpacer(){
    Spacer(modifier = Modifier.height(15.dp))
}
