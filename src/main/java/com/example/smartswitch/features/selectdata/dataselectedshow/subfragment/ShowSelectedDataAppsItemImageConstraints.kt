/*
 * Places an element 12dp below the parent's top, horizontally between the end of the img reference
 * and the start of the checkBox reference; its bottom stays free.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

//Constraints
internal class ShowSelectedDataAppsItemImageConstraints(
    private val img:ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
):(ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top,margin = 12.dp)
        constrainAs.start.linkTo(img.end, margin = 12.dp)
        constrainAs.end.linkTo(checkBox.start,margin = 10.dp)
        // Width spans the gap between img and checkBox minus the 12dp and 10dp margins, so content
        // wraps rather than running under the checkbox.
        constrainAs.width=Dimension.fillToConstraints
    }
}
