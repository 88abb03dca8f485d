/*
 * Pins an element to the parent's top and bottom and 12dp in from its end, leaving the start edge
 * free.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ShowSelectedDataAppsItemFrameConstraints:(ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end,margin = 12.dp)
        // With both top and bottom linked, a shorter element sits centred vertically in the
        // parent.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom,margin = 0.dp)
    }
}
