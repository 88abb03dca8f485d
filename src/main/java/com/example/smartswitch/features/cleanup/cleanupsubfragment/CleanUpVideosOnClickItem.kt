/*
 * Toggles the selection of one video in one section. It does this on the given coroutine scope by
 * swapping the item for a copy with isSelected flipped.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalFoundationApi
internal class CleanUpVideosOnClickItem(
    private val scope: CoroutineScope,
    private val videoList: SnapshotStateList<Pair<String, SnapshotStateList<StorageModel>>>
) : (Int, Int) -> Unit {
    override fun invoke(outPosition: Int, listPosition: Int) {
        scope.launch {
            // Putting in a new copy, not changing the item in place, lets the SnapshotStateList
            // see the change; for example, invoke(1, 3) flips item 3 of section 1.
            videoList[outPosition].second[listPosition] = videoList[outPosition].second[listPosition].copy(isSelected = !videoList[outPosition].second[listPosition].isSelected)
        }
    }
}
