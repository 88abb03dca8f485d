/*
 * Supplies a ConstraintLayout constrain block that stretches an element between the parent's start
 * and end and places it below a divider.
 */
package com.example.smartswitch.ui.more.settings.dialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraint(private val divider: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.run {
            start.linkTo(parent.start)
            // Only the top is tied, to the divider's bottom with a 15dp gap.
            top.linkTo(divider.bottom, 15.dp)
            end.linkTo(parent.end)
        }
    }
}
