/*
 * Supplies the grid's content lambda as an object: it registers one lazy item per list entry and
 * hands each cell to LazyGridItemContent with the section index.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal class HorizontalGridContent(
    private val entryValue: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    private val images: CleanUp_Images,
    private val onClickItem: (Int, Int) -> Unit,
    private val outListIndex: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(it: LazyGridScope) {
        // Keys are the positions themselves, so identity follows the slot, not the entry; the
        // count is read from the list each time the grid content is built.
        it.items(
            entryValue.size,
            key = { index -> index },
            itemContent = { index ->
                LazyGridItemContent(entryValue, images, onClickItem, outListIndex)
                    .invoke(this, index)
            }
        )
    }
}
