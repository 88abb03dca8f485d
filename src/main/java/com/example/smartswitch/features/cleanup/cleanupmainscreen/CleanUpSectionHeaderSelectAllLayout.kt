/*
 * Constraint block that fills the horizontal gap between the select-all button's end and the arrow
 * image's start, running from the parent's top down to the divider.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CleanUpSectionHeaderSelectAllLayout(
    private val selectAllBtn: ConstrainedLayoutReference,
    private val arrowImg: ConstrainedLayoutReference,
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = selectAllBtn.end)
            top.linkTo(anchor = parent.top)
            // The 10 dp end margin leaves space before the arrow, and the 15 dp bottom margin
            // leaves space above the divider.
            end.linkTo(anchor = arrowImg.start, margin = 10.dp)
            bottom.linkTo(anchor = divider.top, margin = 15.dp)
            width = Dimension.fillToConstraints
        }
    }

}
