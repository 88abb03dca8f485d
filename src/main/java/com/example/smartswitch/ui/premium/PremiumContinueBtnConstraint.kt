/*
 * Builds the constraint block for the continue button, which aligns it with featureList's
 * horizontal edges and anchors it to the bottom of the parent.
 */
package com.example.smartswitch.ui.premium

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private fun PremiumScreen.bindContinueBtnConstraint(
    featureList: ConstrainedLayoutReference
) = object : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope): Unit
    {

    scope.apply {
        start.linkTo(featureList.start)
        end.linkTo(featureList.end)
        // The 30dp margin keeps the button's bottom edge above the parent's bottom edge.
        bottom.linkTo(parent.bottom, margin = 30.dp)
        // fillToConstraints stretches the width from featureList's start to its end, so the button
        // matches that view's width.
        width = Dimension.fillToConstraints

    }
    }
}
