/*
 * Constrains an element to span the same top-to-bottom extent as the given reference and sit 10dp
 * from the parent's end, used as a constrainAs block.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal
class WhatsAppStatusViewerFileInfoConstraint(val fileInfo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override
    fun invoke(self: ConstrainScope) {
        self.top.linkTo(anchor = fileInfo.top)
        self.bottom.linkTo(fileInfo.bottom)
        self.end.linkTo(anchor = self.parent.end, margin = 10.dp)
    }

}
