/*
 * Positions a row's divider below the phone text with 10 dp margins at start, top and end, and
 * stretches its width across the span between those start and end links.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DividerConstraints(private val phoneRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 10.dp)
        scope.top.linkTo(phoneRef.bottom, 10.dp)
        scope.end.linkTo(scope.parent.end, 10.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints

    }
}
