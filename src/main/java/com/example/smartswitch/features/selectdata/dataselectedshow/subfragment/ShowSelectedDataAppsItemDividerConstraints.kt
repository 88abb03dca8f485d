/*
 * Anchors an element to the parent's bottom edge, inset 10dp from start and end, as a stateless
 * block for constrainAs.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ShowSelectedDataAppsItemDividerConstraints:(ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start,margin = 10.dp)
        constrainAs.end.linkTo(constrainAs.parent.end,margin = 10.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Width stretches between the two inset links instead of wrapping its content.
        constrainAs.width=Dimension.fillToConstraints
    }
}
