/*
 * Places a composable against the parent's end edge with a 10 dp margin and centers it vertically
 * on the toolbar by linking its top and bottom to the toolbar's edges.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ToolbarEdgesConstraints(private val toolbar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end,margin = 10.dp)
        constrainAs.top.linkTo(toolbar.top)
        constrainAs.bottom.linkTo(toolbar.bottom)
    }
}
