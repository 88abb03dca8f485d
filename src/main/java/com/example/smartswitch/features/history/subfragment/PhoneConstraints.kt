/*
 * Places the phone line directly under the name with the same start edge; no width is set, so it
 * keeps its wrap-content default.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PhoneConstraints(private val nameRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(nameRef.bottom)
        scope.start.linkTo(nameRef.start)
    }

}
