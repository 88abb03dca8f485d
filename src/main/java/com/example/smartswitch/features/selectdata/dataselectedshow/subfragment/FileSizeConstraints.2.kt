package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

private class FileSizeConstraints(
    private val fileSize: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // One 10 dp margin is shared by start, top and end; bottom has none.
        val margin = 10f
        constrainAs.start.linkTo(constrainAs.parent.start, margin = Dp(margin))
        constrainAs.top.linkTo(fileSize.bottom, margin = Dp(margin))
        constrainAs.end.linkTo(constrainAs.parent.end, margin = Dp(margin))
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // fillToConstraints stretches the width between the start and end links: parent width
        // minus 10 dp on each side.
        constrainAs.width = Dimension.fillToConstraints
    }
}
