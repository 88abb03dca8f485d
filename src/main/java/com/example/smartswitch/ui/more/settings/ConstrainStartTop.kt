/*
 * Pins a ConstraintLayout child's start and top edges to its parent's start and top.
 */
package com.example.smartswitch.ui.more.settings

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
