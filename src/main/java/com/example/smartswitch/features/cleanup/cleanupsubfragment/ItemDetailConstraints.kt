/*
 * Constraint block that places an element directly under the fileName reference, left-aligned with
 * it.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ItemDetailConstraints(
    private val fileName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The zero top margin and the shared start edge keep it flush beneath fileName.
            top.linkTo(fileName.bottom, margin = 0.dp)
            start.linkTo(fileName.start)
        }
    }

}
