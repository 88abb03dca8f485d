/*
 * Pins a composable to its ConstraintLayout parent's bottom edge with a 20 dp margin, and links
 * both sides to the parent so it is centred horizontally.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            20.dp
        )
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)

    }

}
