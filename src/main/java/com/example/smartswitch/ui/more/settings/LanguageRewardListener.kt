/*
 * Grants the rewarded-ad reward for the language setting by dropping the held ad and opening
 * lanugageFragment.
 */
package com.example.smartswitch.ui.more.settings

import androidx.navigation.fragment.findNavController

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.manager.AdManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class LanguageRewardListener(
    private val adManager: AdManager,
    private val fragment: SettingsFragment
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Clearing the ad lets LanguageRewardAdCallback's dismissal handler find null and skip
        // logging the reward as lost.
        adManager.mRewardedAd = null
        fragment.findNavController().navigateById(R.id.lanugageFragment)
    }
}
