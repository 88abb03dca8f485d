/*
 * Lays out one section's storage items as a horizontally scrolling lazy grid whose row count and
 * height the caller chooses. The cells come from HorizontalGridContent, which gets the same list,
 * image renderer, click callback and section index, so a click reaches the caller as a (section,
 * item) pair.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

/**
 * Holds one section's grid settings; invoke is called from inside an AnimatedVisibility content
 * block and gets that block's scope.
 */
internal class AnimatedGridSection(
    private val gridHeight: Dp,
    private val numRow: Int,
    private val entryValue: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    private val images: CleanUp_Images,
    private val onClickItem: (Int, Int) -> Unit,
    private val outListIndex: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Remembered so the same scroll state is kept across recompositions; it is attached
        // through scrollable alongside the grid's own lazy scrolling.
        val scrollState = rememberScrollState()
        // Items fill each column top to bottom across numRow rows, so 5 items in 2 rows take 3
        // columns; padding adds 10dp at the sides and bottom but none at the top.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(numRow),
            modifier = Modifier
                .fillMaxWidth()
                .height(gridHeight)
                .scrollable(scrollState, Orientation.Horizontal),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            content = HorizontalGridContent(entryValue, images, onClickItem, outListIndex)
        )
    }
}
