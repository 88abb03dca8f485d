package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class FileSizeConstraints(private val fileSize: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 10.dp)
        // Sits 10dp below fileSize.
        constrainAs.top.linkTo(fileSize.bottom, 10.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Width stretches between the start and end links, so it equals the parent width minus
        // 20dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
