/*
 * Builds a constraint block placing an element 12 dp below the parent's top, between img (12 dp
 * gap) and checkBox (10 dp gap), with its width filling that gap.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun ListItemImageConstraints(img: ConstrainedLayoutReference, checkBox: ConstrainedLayoutReference): (ConstrainScope) -> Unit = {
    it.top.linkTo(it.parent.top, 12.dp)
    it.start.linkTo(img.end, 12.dp)
    it.end.linkTo(checkBox.start, 10.dp)
    it.width = Dimension.fillToConstraints
}
