/*
 * Anchors a composable 10 dp from the parent's start and centres it vertically by linking both its
 * top and bottom to the parent.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ListItemParentConstraints:(ConstrainScope) -> Unit {
    override fun invoke(parentLayout: ConstrainScope) {
        parentLayout.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start, 10.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
