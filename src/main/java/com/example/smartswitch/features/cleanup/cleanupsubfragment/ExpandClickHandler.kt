/*
 * Toggles whether a section key counts as expanded: a key that is already present is removed, and
 * an absent key is added.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExpandClickHandler(
    private val scope: CoroutineScope,
    private val expandableKey:  SnapshotStateList<String>,
    private val parent: CleanUp_Images

) : (String) -> Unit {
    override fun invoke(it: String) {

        scope.launch {
            // Membership is read from the list given to this handler, while the add or remove goes
            // to the list on parent.viewModel.
            if (expandableKey.contains(it))
                parent.viewModel.expandableKey.remove(it)
            else
                parent.viewModel.expandableKey.add(it)
        }
    }

}
