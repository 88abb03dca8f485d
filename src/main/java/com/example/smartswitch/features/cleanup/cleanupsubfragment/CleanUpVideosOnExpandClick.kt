/*
 * Expands or collapses a section by switching its key's membership in the view model's
 * expandableKey list.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.snapshots.SnapshotStateList

@ExperimentalFoundationApi
internal class CleanUpVideosOnExpandClick(private val expandableKey: SnapshotStateList<String>, private val videos: CleanUpVideos) :
    (String) -> Unit {
    override fun invoke(key: String) {
        // A key already in expandableKey is removed; an absent key is added.
        if (expandableKey.contains(key)) {
            videos.viewModel.expandableKey.remove(key)
        } else {
            videos.viewModel.expandableKey.add(key)
        }
    }
}
