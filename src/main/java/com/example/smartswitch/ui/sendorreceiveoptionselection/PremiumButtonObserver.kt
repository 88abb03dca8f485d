/*
 * Hides the premium button on the send-or-receive screen once an ad-free product token has been
 * stored. While the fragment is at least RESUMED, it collects the token, which defaults to an
 * empty string. It only ever hides the button. An empty token leaves the button in whatever state
 * it already has.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.smartswitch.databinding.FragmentSendorreceiveselectionBinding
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.hide

internal class PremiumButtonObserver(
    private val fragment: SendOrReceiveSelectionFragment,
    private val context: Context
) {
    suspend fun observe() {
        // The block is cancelled when the fragment drops below RESUMED and restarted on each
        // resume. The call suspends until the lifecycle is destroyed, so the caller's coroutine
        // stays busy for that long.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            DataStore.getString(
                context,
                DataStore.AD_FREE_PRODUCT_TOKEN,
                ""
            ).collect { token ->
                if (token.isNotEmpty()) {
                    val binding = fragment.binding as FragmentSendorreceiveselectionBinding
                    binding.homePremiumBtn.hide()
                }
            }
        }
    }
}
