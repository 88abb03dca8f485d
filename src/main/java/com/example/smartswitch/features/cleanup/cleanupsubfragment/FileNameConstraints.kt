/*
 * Constraint block that pins an element's top to fileName's top, its start to the parent's start
 * and its bottom to fileSize's bottom.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FileNameConstraints(
    private val fileName: ConstrainedLayoutReference,
    private val fileSize: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(anchor = fileName.top)
            start.linkTo(anchor = parent.start)
            // With top and bottom both linked, the default bias centres the element vertically
            // between the two anchors.
            bottom.linkTo(fileSize.bottom)
        }
    }
}
