/*
 * Builds ConstraintLayout constraints for a row item from three sibling references; invoking it
 * with a ConstrainScope applies the links directly.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the item below the name and above the divider, left of the checkbox.
internal class NameConstraints(
    private val name: ConstrainedLayoutReference,
    private val divider: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(name.bottom)
            // The 12 dp margin keeps space between the item and the divider below it.
            bottom.linkTo(divider.top, 12.dp)
            start.linkTo(name.start)
            end.linkTo(checkBox.start, 10.dp)
            // The width stretches from the name's start to 10 dp short of the checkbox, instead of
            // following the item's own content width.
            width = Dimension.fillToConstraints
        }
    }
}
