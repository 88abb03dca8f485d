/*
 * Builds the constraint block for a view that stretches across the parent and fills the vertical
 * space between the title and featureList.
 */
package com.example.smartswitch.ui.premium

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the space between [title] and [featureList] with a 20dp gap on each side.
 */
private fun PremiumScreen.bindFeatureListConstraint(
    title: ConstrainedLayoutReference,
    featureList: ConstrainedLayoutReference
) = object : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope): Unit
    {

    scope.apply {

        start.linkTo(parent.start)
        end.linkTo(parent.end)

        // The 20dp margins on top and bottom leave a gap between this view and each of its
        // neighbours.
        top.linkTo(title.bottom, margin = 20.dp)
        bottom.linkTo(featureList.top, margin = 20.dp)
        // Both dimensions use fillToConstraints, so this view takes all the space left after title
        // and featureList are placed and shrinks as they grow.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints

    }
    }
}
