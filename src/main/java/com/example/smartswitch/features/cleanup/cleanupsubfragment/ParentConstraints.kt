/*
 * Stateless constraint block that pins an element to the parent's end with a 12 dp margin and
 * spans the parent's height.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 12.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 0.dp)
        // Linking both top and bottom to the parent centres the element vertically by default
        // bias.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
