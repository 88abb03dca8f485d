/*
 * Places a composable below the file-size reference with a 10 dp gap and pins it to the parent's
 * bottom. It spans the parent horizontally with 10 dp insets on each side.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AudioFileSizeConstraints(
    private val fileSize: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(c: ConstrainScope) = with(c) {
        start.linkTo(parent.start, margin = 10.dp)
        top.linkTo(fileSize.bottom, margin = 10.dp)
        end.linkTo(parent.end, margin = 10.dp)
        bottom.linkTo(parent.bottom)
        // The width stretches to fill the space between the start and end links, which is the
        // parent width minus 20 dp.
        width = Dimension.fillToConstraints
    }
}
