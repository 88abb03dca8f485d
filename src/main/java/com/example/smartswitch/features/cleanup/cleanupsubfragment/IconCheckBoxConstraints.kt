/*
 * Constraint block that fits an element between an icon and a checkbox, 10 dp below the parent's
 * top and 10 dp before the checkbox.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IconCheckBoxConstraints(private val img:ConstrainedLayoutReference,private val checkBox:ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(anchor = img.end,)
            end.linkTo(anchor = checkBox.start,10.dp)
            top.linkTo(anchor = parent.top,10.dp)
            // Fill-to-constraints makes the width exactly the gap between icon and checkbox.
            width= Dimension.fillToConstraints
        }
    }
}
