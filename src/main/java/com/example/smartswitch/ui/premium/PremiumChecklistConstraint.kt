/*
 * Builds a ConstraintLayout constraint block, as an object implementing the function type, that
 * links a view to both parent sides, to the title's bottom and to the parent bottom.
 */
package com.example.smartswitch.ui.premium

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Spans the parent horizontally and fills the space between [title] and the parent bottom.
 */
private fun PremiumScreen.bindChecklistConstraint(
    title: ConstrainedLayoutReference
) = object : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope): Unit
    {

    // No width or height is set, so the view keeps its default size and is placed within these
    // links rather than stretched.
    scope.apply {


        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(title.bottom)
        bottom.linkTo(parent.bottom)


    }

    }
}
