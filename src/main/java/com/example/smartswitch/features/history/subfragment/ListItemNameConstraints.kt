/*
 * Builds a constraint block stacking an element directly under name and aligned with its start,
 * ending 12 dp above divider and 10 dp before checkBox, with its width stretched between those
 * edges.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun ListItemNameConstraints(name: ConstrainedLayoutReference, divider: ConstrainedLayoutReference, checkBox: ConstrainedLayoutReference): (ConstrainScope) -> Unit = {
    it.top.linkTo(name.bottom)
    it.bottom.linkTo(divider.top, 12.dp)
    it.start.linkTo(name.start)
    it.end.linkTo(checkBox.start, 10.dp)
    it.width = Dimension.fillToConstraints
}
