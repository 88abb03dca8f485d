/*
 * Lays out a composable 10 dp below the referenced fileSize element, inset 10 dp from both sides
 * of the parent and linked to the parent's bottom.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListItemFileSizeConstraints(private val fileSize: ConstrainedLayoutReference):(ConstrainScope) -> Unit {
    override fun invoke(fileSizeParentLayout: ConstrainScope) {
        fileSizeParentLayout.apply {
            start.linkTo(parent.start, 10.dp)
            top.linkTo(fileSize.bottom, 10.dp)
            end.linkTo(parent.end, 10.dp)
            bottom.linkTo(parent.bottom)
            // fillToConstraints stretches the item between the two 10 dp side insets, so a 360 dp
            // parent gives it 340 dp.
            width = Dimension.fillToConstraints
        }
    }
}
