/*
 * When invoked, pops the viewer fragment's navigation back stack to return to the previous
 * destination.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.navigation.fragment.findNavController

class PopBackStackAction(private val viewer: WhatsAppStatusViewer) : () -> Unit {
    override fun invoke() {
        viewer.findNavController().popBackStack()
    }
}
