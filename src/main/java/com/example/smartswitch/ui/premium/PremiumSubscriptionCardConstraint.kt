/*
 * Builds the constraint block for the subscription card, which is inset 20dp from each side of the
 * parent and sits just above the continue button.
 */
package com.example.smartswitch.ui.premium

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private fun PremiumScreen.bindSubscriptionCardConstraint(
    contBtn: ConstrainedLayoutReference
) = object : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope): Unit
    {

    scope.apply {
        start.linkTo(parent.start, margin = 20.dp)
        end.linkTo(parent.end, margin = 20.dp)
        // The bottom sits 15dp above contBtn's top, which stacks the card directly over the
        // button.
        bottom.linkTo(contBtn.top, margin = 15.dp)
        // The width fills the space between the two 20dp parent margins.
        width = Dimension.fillToConstraints

    }
    }
}
