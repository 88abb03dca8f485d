package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the item between the image and the checkbox, at the top of the parent.
internal class TopRowConstraints(
    private val img: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
    /**
     * Width comes from the gap between the image and the checkbox. On a 300 dp gap this leaves 278
     * dp after the 12 dp and 10 dp margins.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, 12.dp)
            start.linkTo(img.end, 12.dp)
            end.linkTo(checkBox.start, 10.dp)
            width = Dimension.fillToConstraints
        }
    }
}
