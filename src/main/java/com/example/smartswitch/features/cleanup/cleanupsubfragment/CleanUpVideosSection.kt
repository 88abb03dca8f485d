/*
 * Renders one collapsible folder section of a cleanup video list with Jetpack Compose. A header
 * shows the folder name and entry count and forwards select-all and expand taps. While the entry
 * key is in the shared expanded-key list, a horizontal grid of video tiles appears below the
 * header. Tile taps report the section's outer index and the tile's index, so the caller holds all
 * selection and expansion state.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.smartswitch.features.cleanup.cleanupmainscreen.CleanUpSectionHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import java.io.File

/**
 * outListIndex places this section in the caller's list of sections and is sent back with every
 * select-all and tile callback.
 */
class CleanUpVideosSection(
    private val entryKey: String,
    private val entryListData: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    private val expandableKey: SnapshotStateList<String>,
    private val selectAllInSection: (Boolean, Int) -> Unit,
    private val outListIndex: Int,
    private val onExpandClick: (String) -> Unit,
    private val videos: CleanUpVideos,
    private val onClickItem: (Int, Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            // File(entryKey).name keeps the last path segment, so "/storage/DCIM/Camera" with
            // seven entries gives the title "Camera(7)".
            val name = File(entryKey).name
            val folderTitle = "$name(${entryListData.size})"
            // Keying remember on the callback and index reuses the same lambda across
            // recompositions until one of those inputs changes.
            val selectAll = remember(selectAllInSection, outListIndex) {
                { isChecked: Boolean -> selectAllInSection(isChecked, outListIndex) }
            }
            // Reading the caller's snapshot list here makes this section recompose when a key is
            // added or removed.
            val isExpand = expandableKey.contains(entryKey)
            CleanUpSectionHeader(
                folderTitle,
                isExpand,
                entryListData,
                selectAll,
                remember(onExpandClick, entryKey) { { onExpandClick(entryKey) } }
            )
            // Rows and grid height grow with the number of entries
            val maxRows = when {
                // Example: 3 entries give 1 row, 6 give 2 rows and 12 give 3 rows, and further
                // entries extend the grid sideways.
                entryListData.size <= 4 -> 1
                entryListData.size > 4 && entryListData.size < 9 -> 2
                entryListData.size >= 9 -> 3
                else -> 3
            }
            val gridHeight = when {
                // Each row gets 100 dp of height, so this branch choice tracks maxRows above.
                entryListData.size <= 4 -> 100.dp
                entryListData.size > 4 && entryListData.size < 9 -> 200.dp
                entryListData.size >= 9 -> 300.dp
                else -> 300.dp
            }
            // Visibility reads the same expanded-key list as the header flag, so the grid slides
            // in or out when the caller changes that list.
            AnimatedVisibility(visible = expandableKey.contains(entryKey)) {
                val scrollState = rememberScrollState()
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(maxRows),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(gridHeight)
                        .scrollable(
                            state = scrollState,
                            orientation = Orientation.Horizontal
                        ),
                    contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    itemsIndexed(
                        items = entryListData,
                        key = { index, _ -> index }
                    ) { index, mainImages ->
                        videos.LazyHorizontalGridItem(
                            modifier = Modifier,
                            data = mainImages,
                            onClickItem = remember(onClickItem, outListIndex, index) {
                                { onClickItem(outListIndex, index) }
                            }
                        )
                    }
                }
            }
        }
    }


}
