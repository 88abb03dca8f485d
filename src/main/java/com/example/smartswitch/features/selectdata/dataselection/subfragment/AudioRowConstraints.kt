/*
 * Pins a composable to the parent's end with a 12 dp margin and links its top and bottom to the
 * parent, which centres it vertically.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object AudioRowConstraints : (ConstrainScope) -> Unit {

    override fun invoke(c: ConstrainScope) = with(c) {
        end.linkTo(parent.end, margin = 12.dp)
        top.linkTo(parent.top, margin = 0.dp)
        bottom.linkTo(parent.bottom)
    }
}
