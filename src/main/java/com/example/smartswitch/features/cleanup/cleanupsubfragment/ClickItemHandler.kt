/*
 * Flips the selection of one image inside one section of a nested list. It is used as a click
 * callback that takes a section index and an item index.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickItemHandler(
    private val scope: CoroutineScope,
    private val imagesList: SnapshotStateList<Pair<String, SnapshotStateList<DataSelectionViewModel.StorageModel>>>

) : (Int, Int) -> Unit {
    override fun invoke(outPosition: Int, listPosition: Int) {
        scope.launch {
            val list = imagesList[outPosition].second
            // The item is replaced with a copy instead of being changed in place, so the
            // SnapshotStateList records a write and its observers recompose. An out-of-range index
            // throws inside the launched coroutine.
            list[listPosition] = list[listPosition].copy(isSelected = !list[listPosition].isSelected)
        }
    }
}
