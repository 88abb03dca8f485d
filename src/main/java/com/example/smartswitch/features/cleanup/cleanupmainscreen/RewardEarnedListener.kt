/*
 * When the user earns a reward, clears the ad manager's held rewarded ad and then runs the forward
 * action.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import com.example.smartswitch.utill.manager.AdManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class RewardEarnedListener(
    private val adManager: AdManager,
    private val goForward: () -> Unit
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Clearing marks the ad as consumed, which RewardedAdCallback checks on dismissal before
        // it logs a lost reward.
        adManager.mRewardedAd = null
        goForward()
    }
}
