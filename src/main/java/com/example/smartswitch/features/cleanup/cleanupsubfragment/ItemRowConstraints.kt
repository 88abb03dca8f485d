/*
 * Singleton constraint block that pins an element to the parent's end with a 12.dp inset and
 * centres it vertically between the parent's top and bottom.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ItemRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end, margin = 12.dp)
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
        }
    }

}
