/*
 * Pins a composable under the referenced element with 10 dp gaps at top, start and end, and links
 * its bottom to the parent's bottom.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FileSizeConstraints(
    private val fileSize: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 10.dp)
        constrainAs.top.linkTo(fileSize.bottom, 10.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The width follows the start and end links, so the composable stretches between the two
        // 10 dp margins instead of wrapping its content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
