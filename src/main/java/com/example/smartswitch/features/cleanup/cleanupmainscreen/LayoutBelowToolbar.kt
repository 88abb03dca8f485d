/*
 * Constrains a composable to fill the space between the given toolbar's bottom edge and the
 * parent's bottom, across the parent's full width.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LayoutBelowToolbar(private val toolbar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(layoutRef: ConstrainScope) {
        with(layoutRef){
            top.linkTo(toolbar.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the size follow the linked edges, so the element stretches
            // into the space under the toolbar.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
