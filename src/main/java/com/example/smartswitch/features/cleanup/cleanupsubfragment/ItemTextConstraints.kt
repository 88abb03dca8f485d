/*
 * Constraint block that lays out an element between the img and checkBox references and aligns it
 * to the parent's top.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ItemTextConstraints(
    private val img: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        scope.start.linkTo(img.end, margin = 10.dp)
        scope.end.linkTo(checkBox.start, margin = 10.dp)
        scope.top.linkTo(scope.parent.top)
        // fillToConstraints makes the width exactly the gap between img.end + 10.dp and
        // checkBox.start − 10.dp.
        scope.width = Dimension.fillToConstraints
    }

}
