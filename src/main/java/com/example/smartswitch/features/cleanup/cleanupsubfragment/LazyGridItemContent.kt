/*
 * Draws one grid cell: it looks up the entry at the given position and passes it to
 * LazyHorizontalGridItem with a click action for that cell.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal class LazyGridItemContent(
    private val items: List<DataSelectionViewModel.StorageModel>,
    private val images: CleanUp_Images,
    private val onClickItem: (Int, Int) -> Unit,
    private val outListIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index runs from 0 up to the size that HorizontalGridContent read from this same list.
        val item = items[index]
        images.LazyHorizontalGridItem(
            Modifier,
            item,
            remember(onClickItem, outListIndex, index) {
                { onClickItem(outListIndex, index) }
                        }
                )
    }
}
