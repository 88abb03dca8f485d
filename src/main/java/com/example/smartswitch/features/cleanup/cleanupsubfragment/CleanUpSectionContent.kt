/*
 * Renders one section keyed by a path: a header showing the path's last name and item count, then
 * a grid shown only while the key is in the shared expandable list. Expansion is read as derived
 * state from IsExpandedProvider. It is toggled through onExpandClick, which receives the key,
 * while the caller owns and edits the list. The select-all and item callbacks carry outListIndex
 * so the caller can tell which section they came from.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.smartswitch.features.cleanup.cleanupmainscreen.CleanUpSectionHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import java.io.File

// One folder section: a header and an expandable grid of its images.
internal class CleanUpSectionContent(
    private val expandableKey: SnapshotStateList<String>,
    private val entryKey: String,
    private val entryValue: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    private val selectAllInSection:  (Boolean, Int) -> Unit,
    private val outListIndex: Int,
    private val onExpandClick:(String) -> Unit,
    private val images: CleanUp_Images,
    private val onClickItem: (Int, Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // derivedStateOf re-checks the list when it changes and recomposes only when the boolean
        // flips; remember has no keys, so the provider built on first composition is kept even if
        // expandableKey or entryKey later change.
        val isExpanded  = remember { derivedStateOf(IsExpandedProvider(expandableKey, entryKey)) }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title example: entryKey "/sdcard/DCIM/Camera" with 7 items gives "Camera(7)". The
            // callbacks are remembered against their inputs so the header gets stable lambdas, and
            // select-all is bound to this section's outListIndex.
            CleanUpSectionHeader(
                File(entryKey).name + "(" + entryValue.size + ")",
                isExpanded.value,
                entryValue,
                remember(selectAllInSection, outListIndex) { { selected: Boolean -> selectAllInSection(selected, outListIndex) } },
                remember(onExpandClick, entryKey) { { onExpandClick(entryKey) } }
            )

            val rowCount: Int
            val gridHeight: Dp

            // Each step adds one row and 100dp: 0 to 4 items get 1 row, 5 to 8 get 2, and 9 or
            // more get 3; past that the grid grows sideways, not taller.
            when {
                entryValue.size <= 4  -> {
                    rowCount = 1
                    gridHeight = 100.dp
                }
                entryValue.size <  9  -> {
                    rowCount = 2
                    gridHeight = 200.dp
                }
                else-> {
                    rowCount = 3
                    gridHeight = 300.dp
                }
            }

            // The grid is composed only while the section is visible or animating out, so a
            // collapsed section builds no cells.
            AnimatedVisibility(
                visible = isExpanded.value,
                // enter/exit not specified!
                content = {
                    AnimatedGridSection(
                        gridHeight = gridHeight,
                        numRow = rowCount,
                        entryValue = entryValue,
                        images = images,
                        onClickItem = onClickItem,
                        outListIndex = outListIndex
                    ).invoke(this)
                }
            )
        }
    }
}
