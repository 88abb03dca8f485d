package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class FileNameConstraints(private val fileName: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * Places the target directly below fileName, sharing its start edge; end and bottom stay
     * unlinked.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(fileName.bottom)
        constrainAs.start.linkTo(fileName.start)
    }
}
