/*
 * Places a composable in the row's middle band, from 10 dp after the img element's end to the
 * checkBox's start, aligned with the parent's top.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class ListItemImageConstraints(private val img: ConstrainedLayoutReference, private val checkBox: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(image: ConstrainScope) {
        image.apply {
            start.linkTo(img.end, 10.dp)
            end.linkTo(checkBox.start)
            top.linkTo(parent.top)
            // The width fills the gap between img and checkBox, so it changes whenever either of
            // them changes size.
            width = Dimension.fillToConstraints
        }
    }
}
