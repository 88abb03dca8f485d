/*
 * Places a composable between the image's end, with a 10 dp gap, and the checkbox's start, and
 * pins it to the parent's top.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AudioImageConstraints(
    private val img: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(c: ConstrainScope) = with(c) {
        start.linkTo(img.end, margin = 10.dp)
        end.linkTo(checkBox.start)
        top.linkTo(parent.top)
        // The width fills whatever lies between those two links, so it shrinks as the image or
        // checkbox grows.
        width = Dimension.fillToConstraints
    }
}
