/*
 * Anchors a composable near the parent's top-start corner, 15 dp from the top edge and 15 dp from
 * the start edge.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 15.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 15.dp)
    }

}
