/*
 * Constraint block for the checklist icon: it centres the icon vertically on the given app icon's
 * top and bottom edges and pins it to the parent's end.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CleanUpAppsImageConstraint(private val img: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(img.top)
        scope.bottom.linkTo(img.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
