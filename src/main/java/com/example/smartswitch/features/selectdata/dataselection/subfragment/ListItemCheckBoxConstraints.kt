/*
 * Places a composable against the parent's end edge with a 12 dp inset.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ListItemCheckBoxConstraints:(ConstrainScope) -> Unit {
    override fun invoke(parentLayout: ConstrainScope) {
        parentLayout.apply {
            end.linkTo(parent.end, 12.dp)
            top.linkTo(parent.top, 0.dp)
            // With top also linked to the parent, the two vertical links centre the item within
            // the parent's height.
            bottom.linkTo(parent.bottom)
        }
    }
}
