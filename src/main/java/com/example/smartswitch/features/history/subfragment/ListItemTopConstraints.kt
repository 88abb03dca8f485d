/*
 * Centres an element vertically by linking its top and bottom to the parent's, and places it 12 dp
 * from the parent's start.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ListItemTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(topRef: ConstrainScope) {
        topRef.top.linkTo(topRef.parent.top)
        topRef.bottom.linkTo(topRef.parent.bottom)
        topRef.start.linkTo(topRef.parent.start, 12.dp)
    }
}
