/*
 * Stateless constraint block that anchors an element to the parent's top-start corner, with no end
 * or bottom constraints and no margins.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope

private object CleanUpToolbarStartTopLayout : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start)
            top.linkTo(anchor = parent.top)
        }
    }

}
