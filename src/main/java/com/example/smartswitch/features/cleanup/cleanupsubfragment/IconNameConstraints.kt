/*
 * Constraint block placing an element at the icon's end, directly below the fileName element.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconNameConstraints(private val img:ConstrainedLayoutReference,private val fileName:ConstrainedLayoutReference):(ConstrainScope)->Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(img.end)
            // Only start and top are linked, so the default wrap-content width applies.
            top.linkTo(fileName.bottom)
        }
    }
}
