/*
 * Stacks an element directly under the name reference and aligns its start with it. Its end stops
 * 10dp before checkBox, and its bottom sits 12dp above the divider.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ShowSelectedDataAppsItemNameConstraints(
    private val name:ConstrainedLayoutReference,
    private val divider: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
):(ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(name.bottom)
        constrainAs.bottom.linkTo(divider.top,margin=12.dp)
        constrainAs.start.linkTo(name.start)
        constrainAs.end.linkTo(checkBox.start,margin = 10.dp)
        // Width runs from name's start to 10dp before checkBox; with top and bottom linked, the
        // element is placed between name and divider.
        constrainAs.width=Dimension.fillToConstraints
    }
}
