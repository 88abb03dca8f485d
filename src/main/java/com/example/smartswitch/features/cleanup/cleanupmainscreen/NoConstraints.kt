/*
 * Constraint lambda that applies nothing, so the composable keeps its default placement.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.constraintlayout.compose.ConstrainScope

object NoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
    }
}
