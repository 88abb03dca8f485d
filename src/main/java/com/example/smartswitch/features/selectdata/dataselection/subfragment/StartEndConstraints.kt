/*
 * A constraint block applied through a ConstrainScope; one object serves every use because it
 * holds no references.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Spans the item across the parent's width, pinned to its bottom.
internal object StartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 10.dp)
            end.linkTo(parent.end, 10.dp)
            bottom.linkTo(parent.bottom)
            // The width fills the space between the two 10 dp margins, so it is the parent's width
            // minus 20 dp.
            width = Dimension.fillToConstraints
        }
    }
}
