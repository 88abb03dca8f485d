/*
 * Places a composable between an image on its start side and a checkbox on its end side, with its
 * top aligned to the parent's top.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ItemImageConstraints(
    private val img: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(img.end, 10.dp)
        constrainAs.end.linkTo(checkBox.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The width is the gap from 10 dp past the image's end to the checkbox's start, so it
        // changes with that gap instead of wrapping its content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
