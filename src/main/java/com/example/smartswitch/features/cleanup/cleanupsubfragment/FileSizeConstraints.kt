/*
 * Supplies ConstraintLayout rules that place an element beneath the fileSize reference and stretch
 * it across the parent.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FileSizeConstraints(
    private val fileSize: ConstrainedLayoutReference

) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start, margin = 10.dp)
            top.linkTo(fileSize.bottom, margin = 10.dp)
            end.linkTo(parent.end, margin = 10.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            // With fillToConstraints, the width spans from the start link to the end link, minus
            // the two 10.dp margins, instead of wrapping its content.
            width = Dimension.fillToConstraints
        }
    }
}
