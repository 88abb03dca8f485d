/*
 * Pins a composable to the parent's start, end and bottom edges and stretches its width between
 * them; its top is left unlinked, so it rests against the bottom.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ParentEdgesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
