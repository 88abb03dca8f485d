/*
 * Places a composable directly below the file-name reference and aligns its start edge with that
 * reference, with no margins.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AudioFileNameConstraints(
    private val fileName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(c: ConstrainScope) = with(c) {
        top.linkTo(fileName.bottom)
        start.linkTo(fileName.start)
    }
}
