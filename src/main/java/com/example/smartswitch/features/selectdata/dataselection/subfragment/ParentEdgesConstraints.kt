package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Pins the item to the top, end and bottom edges of the parent.
internal object ParentEdgesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Top and bottom are both linked, so the item is placed between them at the default
            // bias.
            top.linkTo(parent.top)
            end.linkTo(parent.end, 12.dp)
            bottom.linkTo(parent.bottom, 0.dp)
        }
    }
}
