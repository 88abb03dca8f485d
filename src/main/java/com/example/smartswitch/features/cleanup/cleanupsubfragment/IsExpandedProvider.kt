/*
 * Reports whether a section is expanded: true exactly when its key is in the shared expanded list.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.runtime.snapshots.SnapshotStateList

// derivedStateOf condition
internal class IsExpandedProvider(
    private val expandableKey: SnapshotStateList<String>,
    private val entryKey: String
) : () -> Boolean {
    /**
     * Reading the snapshot list here lets derivedStateOf track it as a dependency.
     */
    override fun invoke(): Boolean {
        return expandableKey.contains(entryKey)
    }
}
