/*
 * Handles a rewarded ad's full-screen events through a shared AdManager. On dismissal, an ad that
 * is still held counts as a lost reward: the callback logs that event, drops the ad, and asks the
 * manager to set up a new one. If the ad fails to show, the callback continues the flow through
 * goForward and logs the error as a show issue.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import com.example.smartswitch.utill.manager.AdManager
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class RewardedAdCallback(
    private val adManager: AdManager,
    private val goForward: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdClicked() {}

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        if (adManager.mRewardedAd != null) {
            adManager.mRewardedAd = null
            FireBaseEventManager.logEvent(
                eventName = "rewarded_ad_reward_lost"
            )
        }
        // This runs on every dismissal, whether or not the reward was earned.
        adManager.setUpRewardedAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        goForward()
        FireBaseEventManager.logEvent(
            arrayListOf(Pair("reason", "${adError.message} ${adError.code}")),
            "rewarded_ad_show_issue"
        )
    }

    override fun onAdImpression() {}

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
    }
}
