/*
 * Constraint block that places a composable below the fileSize reference and stretches it between
 * the parent's edges.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FileSizeConstraints(private val fileSize: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start, margin = 10.dp)
        // Top is linked to fileSize's bottom, so this item is laid out 10 dp under it.
        scope.top.linkTo(anchor = fileSize.bottom, margin = 10.dp)
        scope.end.linkTo(anchor = scope.parent.end, margin = 10.dp)
        scope.bottom.linkTo(anchor = scope.parent.bottom)
        // The width spans the start and end links: the parent width minus the two 10 dp margins.
        scope.width = Dimension.fillToConstraints
    }
}
