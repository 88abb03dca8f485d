package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains a composable to the parent's full width and to the vertical space from the toolbar's
 * bottom edge down to the parent's bottom.
 */
private class BelowToolbarConstraints(private val toolbar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(toolbar.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // fillToConstraints stretches both dimensions to the linked edges instead of wrapping the
        // content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
