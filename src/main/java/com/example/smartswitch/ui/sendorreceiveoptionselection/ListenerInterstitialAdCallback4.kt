package com.example.smartswitch.ui.sendorreceiveoptionselection

import com.example.smartswitch.utill.manager.AdManager
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ListenerInterstitialAdCallback4(private val adManager: AdManager) :
    FullScreenContentCallback() {
    /**
     * An interstitial can be shown only once, so the shown ad is dropped and a new one requested.
     */
    override fun onAdDismissedFullScreenContent() {
        adManager.mInterstitialAd = null
        adManager.interstitialAdShowing = false
        adManager.setUpInterstitialAd()
    }

    /**
     * Logs the failure and replaces the ad; the showing flag stays as it was.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        FireBaseEventManager.logEvent(
            arrayListOf(
                Pair("reason", "${adError.message} ${adError.code}")
            ), "interstitial_ad_show_issue"
        )
        // A failed ad cannot be shown again either, so it is replaced.
        adManager.mInterstitialAd = null
        adManager.setUpInterstitialAd()
    }

    override fun onAdShowedFullScreenContent() {
        adManager.interstitialAdShowing = true
    }
}
