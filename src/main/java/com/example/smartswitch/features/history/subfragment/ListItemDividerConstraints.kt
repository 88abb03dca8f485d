/*
 * Pins a divider to the parent's bottom edge, spanning the parent with 10 dp insets on both sides.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ListItemDividerConstraints: (ConstrainScope) -> Unit {
    override fun invoke(dividerRef: ConstrainScope) {
        dividerRef.start.linkTo(dividerRef.parent.start, 10.dp)
        dividerRef.end.linkTo(dividerRef.parent.end, 10.dp)
        dividerRef.bottom.linkTo(dividerRef.parent.bottom)
        // fillToConstraints stretches the width between the two linked edges instead of wrapping
        // the content.
        dividerRef.width = Dimension.fillToConstraints
    }
}
