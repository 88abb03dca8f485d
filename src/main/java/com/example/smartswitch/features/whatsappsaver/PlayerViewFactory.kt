/*
 * Creates the media3 PlayerView for an AndroidView, binds it to the given ExoPlayer and makes it
 * fill its FrameLayout parent.
 */
package com.example.smartswitch.features.whatsappsaver

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val context: Context, private val exoPlayer: ExoPlayer) :
    (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        // The view is built with the constructor's context, and the context argument passed in is
        // ignored.
        return PlayerView(this.context).apply {
            // The playback controls are not shown automatically when playback starts or ends.
            this.setControllerAutoShow(false)
            player = exoPlayer
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
