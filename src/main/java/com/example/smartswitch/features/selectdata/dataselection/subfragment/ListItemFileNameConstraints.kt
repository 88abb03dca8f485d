/*
 * Constrains a composable to sit directly below the referenced fileName element, aligned with its
 * start edge, with no margins.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListItemFileNameConstraints(private val fileName: ConstrainedLayoutReference):(ConstrainScope) -> Unit {
    override fun invoke(fileNameParentLayout: ConstrainScope) {
        fileNameParentLayout.apply {
            // No end link or width is set, so the item keeps its own measured width.
            top.linkTo(fileName.bottom)
            start.linkTo(fileName.start)
        }
    }
}
