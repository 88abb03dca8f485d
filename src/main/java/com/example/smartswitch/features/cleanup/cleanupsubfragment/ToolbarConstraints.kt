package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains a layout below the toolbar:
 *
 * - top to bottom of toolbar
 * - bottom to bottom of parent
 * - start to start of parent
 * - end to end of parent
 * - width fills constraints
 * - height fills constraints
 */
internal class ToolbarConstraints(private val toolbar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Both sizes take the space between the links below, so the layout fills from the
            // toolbar's bottom to the parent's bottom; each axis needs both sides linked.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints

            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(toolbar.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
