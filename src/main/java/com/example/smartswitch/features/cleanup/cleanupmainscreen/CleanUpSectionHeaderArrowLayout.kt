/*
 * Constraint block that stretches an element horizontally from the select-all button's start to
 * the arrow image's end and pins it to the parent's bottom.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CleanUpSectionHeaderArrowLayout(
    private val isExpanded: Boolean,
    private val selectAllBtn: ConstrainedLayoutReference,
    private val arrowImg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // An expanded section leaves a 15 dp gap at the bottom; a collapsed one sits flush at
            // 0 dp.
            bottom.linkTo(
                anchor = parent.bottom,
                margin = if (isExpanded) 15.dp else 0.dp
            )
            start.linkTo(anchor = selectAllBtn.start)
            end.linkTo(anchor = arrowImg.end)
            // The width follows the start and end anchors instead of the content's size.
            width = Dimension.fillToConstraints
        }
    }

}
