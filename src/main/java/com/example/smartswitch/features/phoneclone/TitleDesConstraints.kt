/*
 * Places an element 25dp inside the parent's end edge, vertically between the top of title and the
 * bottom of des.
 */
package com.example.smartswitch.features.phoneclone

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleDesConstraints(private val title: ConstrainedLayoutReference, private val des: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope?.let { constraints ->
            constraints.apply {
                end.linkTo(parent.end,margin = 25.dp)
                // With both top and bottom linked, the element is centred between these two edges
                // by default.
                top.linkTo(title.top)
                bottom.linkTo(des.bottom)
            }
        }

    }

}
