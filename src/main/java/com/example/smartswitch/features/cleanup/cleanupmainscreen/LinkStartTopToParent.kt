/*
 * Pins a composable's start and top edges to its parent and leaves its size unconstrained.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope

object LinkStartTopToParent: (ConstrainScope) -> Unit {
    override fun invoke(colo: ConstrainScope) {
        with(colo){
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
