/*
 * Constraint block that places an element at the parent's start. It links both top and bottom to
 * the name reference, so the element is centred vertically on that name.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CleanUpSectionHeaderNameStartLayout(
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = name.top)
            bottom.linkTo(anchor = name.bottom)
            start.linkTo(anchor = parent.start)
        }
    }

}
