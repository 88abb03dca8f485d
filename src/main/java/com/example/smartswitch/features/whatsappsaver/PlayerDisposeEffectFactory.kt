/*
 * Returns a DisposableEffect result whose cleanup releases the ExoPlayer when the effect leaves
 * composition or its keys change; a released player cannot be used again.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposeEffectFactory(private val exoPlayer: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return disposableEffectScope.onDispose { exoPlayer.release() }
    }

}
