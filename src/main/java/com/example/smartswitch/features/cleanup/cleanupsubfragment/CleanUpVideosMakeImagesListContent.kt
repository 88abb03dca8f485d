/*
 * Builds the lazy list for the video cleanup screen. For each section in videoList, a pair of
 * section key and its items, it adds a keyed rounded card that holds a CleanUpVideosSection, then
 * a spacer item. The section's position in videoList is passed as outListIndex. The (Int, Int)
 * item callback therefore takes the section index first and the item index second. The
 * expandableKey list and the callbacks are handed to every section unchanged.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel

/**
 * Needed because animateItemPlacement is an experimental foundation API.
 */
@ExperimentalFoundationApi
internal class CleanUpVideosMakeImagesListContent(
    private val videoList: SnapshotStateList<Pair<String, SnapshotStateList<StorageModel>>>,
    private val expandableKey: SnapshotStateList<String>,
    private val selectAllInSection: (Boolean, Int) -> Unit,
    private val onExpandClick: (String) -> Unit,
    private val videos: CleanUpVideos,
    private val onClickItem: (Int, Int) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Section keys become lazy item keys, so each first value must be unique across videoList,
        // or the lazy list rejects the duplicate key.
        videoList.forEachIndexed { index, file ->
            listScope.item(key = file.first) {
                // animateItemPlacement animates a card to its new slot when sections are
                // reordered, matching cards by their key.
                MyTopRoundedCard(
                    modifier = Modifier.fillMaxWidth().animateItemPlacement(),
                    elevation = 0.dp,
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // The section object is built and invoked at once to emit its content inside
                    // the card.
                    CleanUpVideosSection(
                        entryKey = file.first,
                        entryListData = file.second,
                        expandableKey = expandableKey,
                        selectAllInSection = selectAllInSection,
                        outListIndex = index,
                        onExpandClick = onExpandClick,
                        videos = videos,
                        onClickItem = onClickItem,
                    )()
                }
            }
            // The spacer has no key, so the list tracks it by position; it adds an 8 dp gap after
            // each section card.
            listScope.item {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
