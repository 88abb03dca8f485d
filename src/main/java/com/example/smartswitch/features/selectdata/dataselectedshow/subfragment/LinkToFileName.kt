/*
 * Constraint block that places a composable directly below the given reference.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LinkToFileName(private val fileName: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Top links to the reference's bottom and start to its start, so the two stay
        // left-aligned.
        constrainAs.top.linkTo(fileName.bottom)
        constrainAs.start.linkTo(fileName.start)
    }
}
