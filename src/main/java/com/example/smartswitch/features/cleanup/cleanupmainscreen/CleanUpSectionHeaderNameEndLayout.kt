/*
 * Constraint block that pins an element to the parent's end. It links both top and bottom to the
 * name reference, so the element is centred vertically on the name.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CleanUpSectionHeaderNameEndLayout(
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(anchor = parent.end)
            top.linkTo(anchor = name.top)
            bottom.linkTo(anchor = name.bottom)
        }
    }

}
