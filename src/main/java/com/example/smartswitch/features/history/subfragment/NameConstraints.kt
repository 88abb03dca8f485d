/*
 * Puts the name at the row's top, 10 dp after the image and ending at the checkbox's start;
 * fillToConstraints makes its width exactly the span between those links.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NameConstraints(
    private val imageRef: ConstrainedLayoutReference,
    private val checkBoxRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(imageRef.end, 10.dp)
        scope.end.linkTo(checkBoxRef.start)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.fillToConstraints
    }
}
