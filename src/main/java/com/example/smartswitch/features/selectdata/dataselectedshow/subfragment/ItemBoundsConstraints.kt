/*
 * Pins a composable to the parent's end with a 12 dp margin, and links its top and bottom to the
 * parent to centre it vertically.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ItemBoundsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 12.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
