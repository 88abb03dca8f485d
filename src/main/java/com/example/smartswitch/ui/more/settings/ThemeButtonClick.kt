/*
 * Click handler for the settings theme button that can place a rewarded ad before appThemeDialog.
 * When the activity's AdManager holds no loaded ad, the dialog opens at once. Otherwise a
 * pre-dialog opens, and its video action attaches a full-screen callback and shows the ad. The
 * dialog then opens after a reward, after a failed show, or when the ad is gone by the time the
 * video action runs. A dismissal without a reward only clears the ad and reloads it.
 */
package com.example.smartswitch.ui.more.settings

import android.content.Context

import androidx.navigation.fragment.findNavController

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.showRewardedInterPreDialog
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class ThemeButtonClick(
    private val fragment: SettingsFragment,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        FireBaseEventManager.logEvent(eventName = "Settings_AppTheme_Button_Clicked")
        // A missing activity or manager also counts as no ad, so the dialog opens directly.
        if (fragment.getMainActivity()?.adManager?.mRewardedAd == null) {
            fragment.findNavController().navigateById(R.id.appThemeDialog)
        } else {
            context.showRewardedInterPreDialog(showVideoAd = {
                fragment.getMainActivity()?.adManager?.let { adManager ->
                    if (adManager.mRewardedAd != null) {
                        // The callback is attached before show() so that dismissal and failure
                        // events reach it.
                        adManager.mRewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // If the ad is still held at dismissal, the reward lambda
                                    // below has not run, so the loss is logged; the ad is reloaded
                                    // either way.
                                    if (adManager.mRewardedAd != null) {
                                        adManager.mRewardedAd = null
                                        FireBaseEventManager.logEvent(eventName = "rewarded_ad_reward_lost")
                                    }
                                    adManager.setUpRewardedAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // If the ad fails to show, the user still reaches the dialog,
                                    // and the error is logged as the message followed by the code.
                                    fragment.findNavController()
                                        .navigateById(R.id.appThemeDialog)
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
                        adManager.mRewardedAd?.show(
                            adManager.activity
                        ) {
                            // Clearing the ad on reward stops the dismissal handler from logging a
                            // lost reward.
                            adManager.mRewardedAd = null
                            fragment.findNavController().navigateById(R.id.appThemeDialog)
                        }
                    } else {
                        // No ad is left when the video action runs, so the dialog opens without
                        // one.
                        fragment.findNavController().navigateById(R.id.appThemeDialog)
                    }
                }
            })
        }
    }
}
