/*
 * Anchors a composable directly under the referenced element, aligned with its start edge and with
 * no margins, as a constrainAs block.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FileNameConstraints(
    private val fileName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(fileName.bottom)
        constrainAs.start.linkTo(fileName.start)
    }
}
