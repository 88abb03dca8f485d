/*
 * Acts as a PlayerView update callback that does nothing, leaving the view as the factory built
 * it.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.media3.ui.PlayerView

object PlayerViewUpdate : (@JvmSuppressWildcards PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        //this lambda left intentionally
    }
}
