/*
 * Handles full-screen events for the rewarded ad that gates opening lanugageFragment from
 * settings. If the ad is dismissed, the held ad is dropped and a new one is loaded. If the ad
 * fails to show, the app navigates to the screen anyway and logs the error.
 */
package com.example.smartswitch.ui.more.settings

import androidx.navigation.fragment.findNavController

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.manager.AdManager
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class LanguageRewardAdCallback(
    private val adManager: AdManager,
    private val fragment: SettingsFragment
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // If the ad is still held here, LanguageRewardListener has not cleared it, so no reward
        // was granted; the ad is cleared and the loss is logged.
        if (adManager.mRewardedAd != null) {
            adManager.mRewardedAd = null
            FireBaseEventManager.logEvent(eventName = "rewarded_ad_reward_lost")
        }
        // The ad is reloaded whether or not a reward was earned, so another ad can be loaded for
        // the next gated action.
        adManager.setUpRewardedAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show still opens the screen, so the ad does not block the user; the logged
        // reason joins the message and code, e.g. "Timeout 3".
        fragment.findNavController().navigateById(R.id.lanugageFragment)
        FireBaseEventManager.logEvent(
            arrayListOf(
                Pair(
                    "reason",
                    adError.message + " " + adError.code
                )
            ),
            "rewarded_ad_show_issue"
        )
    }

    override fun onAdShowedFullScreenContent() {

    }

    override fun onAdImpression() {
    }

    override fun onAdClicked() {
    }

}
