/*
 * Places a composable 15 dp below fileInfo and stretches it between the parent's sides and a
 * bottom anchor that showTab picks, for use as a ConstraintLayout constrain block.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IndicatorConstraints(
    private val fileInfo: ConstrainedLayoutReference,
    private val showTab: Boolean,
    private val indicator: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(fileInfo.bottom, 15.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // When showTab is true, the bottom stops 20 dp above indicator's top; when it is false, it
        // stops 20 dp above the parent's bottom.
        constrainScope.bottom.linkTo(
            if (showTab) indicator.top else constrainScope.parent.bottom,
            20.dp
        )
        constrainScope.end.linkTo(constrainScope.parent.end)
        // fillToConstraints makes both width and height span exactly the linked edges, so the size
        // follows these anchors.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints
    }

}
