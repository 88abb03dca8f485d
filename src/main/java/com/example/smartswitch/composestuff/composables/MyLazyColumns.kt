/*
 * Wraps a LazyColumn in a Box, so a caller supplies only the list and a function that draws one
 * row. Each row receives a full-width modifier, its index in items and its value.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The rows of items in a lazy column, each drawn by item with a full-width modifier, its index and
 * its value. owner is the screen that shows the list.
 */
@Composable
fun <T> MyLazyColumn(
    owner: Any,
    items: List<T>,
    propagateMinConstraints: Boolean = false,
    item: @Composable (Modifier, Int, T) -> Unit
) {
    // When propagateMinConstraints is true, the Box passes its minimum size down to the column.
    Box(propagateMinConstraints = propagateMinConstraints) {
        LazyColumn {
            // A new fillMaxWidth modifier is built for every row, so a row can add to it without
            // affecting the others.
            itemsIndexed(items) { index, value -> item(Modifier.fillMaxWidth(), index, value) }
        }
    }
}
