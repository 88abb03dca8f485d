/*
 * Fills a lazy list with one rounded card for each image section, and puts a spacer after each
 * card. Each card's body is built by CleanUpSectionContent, which gets the section title, its
 * items, the expanded keys, the shared click callbacks and the section's index. With that index,
 * the item and select-all handlers can find their section in imagesList again.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

@OptIn(ExperimentalFoundationApi::class)
class ImagesListContent(
    private val imagesList: SnapshotStateList<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>,
    private val expandableKey: SnapshotStateList<String>,
    private val selectAllInSection: (Boolean, Int) -> Unit,
    private val onExpandClick: (String) -> Unit,
    private val parent: CleanUp_Images,
    private val onClickItem: (Int, Int) -> Unit


) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {

        imagesList.forEachIndexed { outPosition, it ->
            p1.item(key = it.first) {
                MyTopRoundedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement()
                        .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    elevation = 0.dp,
                    shape = RoundedCornerShape(16.dp),
                    content = {
                        CleanUpSectionContent(
                            expandableKey,
                            it.first,
                            it.second,
                            selectAllInSection,
                            outPosition,
                            onExpandClick,
                            parent,
                            onClickItem
                        )()
                    }
                )
            }
            // The spacer has no key, so it is keyed by its position. For sections A and B, the
            // items run card A, spacer, card B, spacer.
            p1.item { CleanUpImagesSpacer() }
        }
    }
}
