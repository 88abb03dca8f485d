/*
 * Loads and shows Google Mobile Ads for the main activity: a banner, a cached interstitial, a
 * cached rewarded interstitial and native ads for several screens. The init block starts the
 * banner, both first loads and two refill loops, which run in the activity's lifecycleScope and
 * stop when it is cancelled. Each nullable ad field is a one-ad cache, and a loading flag keeps a
 * refill loop from starting a second load while one is in flight. After a full-screen ad is
 * dismissed, its field is cleared and a new load starts, and each show method takes a goForward
 * callback that continues navigation around the ad.
 */
package com.example.smartswitch.utill.manager

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.databinding.ContentMainBinding
import com.example.smartswitch.databinding.ExitdialogviewBinding
import com.example.smartswitch.databinding.NativeadMediumFullHeigthLayoutBinding
import com.example.smartswitch.databinding.NativeadSmallViewBinding
import com.example.smartswitch.utill.Common
import com.example.smartswitch.utill.extensionfunction.populateMediumFullHeightNativeAd
import com.example.smartswitch.utill.extensionfunction.populateMediumNativeAd
import com.example.smartswitch.utill.extensionfunction.populateSmallNativeAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Intervals read by the refill loops and the native-ad retry and refresh code below; each is a
 * kotlin.time.Duration passed straight to delay.
 */
val inter_retry_timer = 1.minutes
val exit_native_retry_timer = 2.minutes
val send_or_rec_state_native_ad_refresh_timer = 60.seconds
val reward_ad_retry_timer = 1.minutes

/**
 * activity supplies the lifecycleScope for every loop and retry and is the host passed to show;
 * binding holds the banner container; context is used for ad unit ids and SDK loads.
 */
class AdManager(
    var activity: MainActivity,
    var binding: ContentMainBinding,
    var context: Context
) {
    /**
     * Null means no interstitial is ready; the refill loop reads null as a request to load.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Set true in onAdShowedFullScreenContent and back to false on dismissal.
     */
    var interstitialAdShowing = false
    /**
     * Set before each load and cleared in both load callbacks, so the refill loop can skip while a
     * request is pending.
     */
    var isInterstitialAdLoading = false

    /**
     * Kept after the first load, so later calls to setUpSendOrReceiveNativeAd show the same ad
     * instead of requesting a new one.
     */
    var sendOrReceiveSelectionSmallNativeAd: NativeAd? = null

    var mRewardedAd: RewardedInterstitialAd? = null
    var isRewardedAdLoading = false

    var adView: AdView? = null

    /**
     * Same one-ad reuse as sendOrReceiveSelectionSmallNativeAd, for setUpMoreMediumNativeAd.
     */
    var moreFragmentMediumNativeAd: NativeAd? = null


    /**
     * The refill loops check only after their first delay, so the direct loads here cover the
     * first minute after construction.
     */
    init {
        loadBanner()
        setUpInterstitialAd()
        setUpInterstitialTimer()
        setUpRewardedAd()
        setUpRewardedTimer()
    }

    /**
     * Attaches a new AdView to bannerAdiew, sizes it for that container with Common.getAdSize and
     * sends one request; a failure is only logged and nothing here retries it.
     */
    private fun loadBanner() {
        // Create a new ad view.
        adView = AdView(context)
        adView?.let {
            binding.bannerAdiew.addView(it)
            it.adUnitId = context.getString(R.string.banner_Id)
            // Get an ad size for the banner container.
            val adSize = Common.getAdSize(activity, binding.bannerAdiew)
            it.setAdSize(adSize)
            // Create an ad request.
            val adRequest = AdRequest.Builder().build()
            it.loadAd(adRequest)
            it.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to "${adError.message} ${adError.code}"),
                        "banner_ad_loading_issue"
                    )
                }
            }
        }
    }

    fun setUpInterstitialAd() {
        // Does nothing while an ad is cached, so the dismissal and show-failure callbacks clear
        // the field before calling this; it does not read isInterstitialAdLoading itself, the
        // refill loop does.
        if (mInterstitialAd == null) {
            isInterstitialAdLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.inertialad_Id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        isInterstitialAdLoading = false
                        FireBaseEventManager.logEvent(
                            arrayListOf("reason" to "${adError.message} ${adError.code}"),
                            "interstitial_ad_loading_issue"
                        )
                    }
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        isInterstitialAdLoading = false
                    }
                })
        }
    }

    /**
     * Every inter_retry_timer (one minute) the loop starts a load only if none is pending, nothing
     * is cached and a network is active; a failed load is therefore retried at most once a minute.
     */
    fun setUpInterstitialTimer() {
        activity.lifecycleScope.launch {
            while (isActive) {
                delay(inter_retry_timer)
                if (!isInterstitialAdLoading && mInterstitialAd == null && isConnectedToInternet(
                        context
                    )
                ) {
                    setUpInterstitialAd()
                }
            }
        }
    }

    /**
     * goForward runs once on each path: after the ad is dismissed, after it fails to show, or at
     * once when no ad is cached.
     */
    fun showInterstitialAd(goForward: () -> Unit = {}) {
        if (mInterstitialAd != null) {
            // The callback is replaced on every call, so the goForward of the latest call is the
            // one that runs.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    goForward()
                    mInterstitialAd = null
                    interstitialAdShowing = false
                    setUpInterstitialAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to "${adError.message} ${adError.code}"),
                        "interstitial_ad_show_issue"
                    )
                    goForward()
                    // A failed ad cannot be shown again either, so it is replaced.
                    mInterstitialAd = null
                    setUpInterstitialAd()
                }

                override fun onAdShowedFullScreenContent() {
                    interstitialAdShowing = true
                }
            }
            mInterstitialAd?.show(activity)
        } else {
            goForward()
        }
    }

    /**
     * Requests a new native ad on every call, with video starting unmuted. On failure it calls
     * itself again after exit_native_retry_timer (two minutes) in the activity's scope, so retries
     * repeat until a load succeeds or the activity is destroyed.
     */
    fun setUpExitDialogNativeAd(binding: ExitdialogviewBinding) {
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        val builder = AdLoader.Builder(context, context.getString(R.string.native_Id))
            .forNativeAd {
                // existDialogNativeViewInclude is nullable, so with no such view in the dialog
                // layout the loaded ad is not shown anywhere.
                binding.existDialogNativeViewInclude?.populateMediumNativeAd(it)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Retry loading after a delay.
                    activity.lifecycleScope.launch {
                        delay(exit_native_retry_timer)
                        setUpExitDialogNativeAd(binding)
                    }
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to "${error.message} ${error.code}"),
                        "native_ad_loading_issue"
                    )
                }
            }).withNativeAdOptions(adOptions).build()
        builder.loadAd(AdRequest.Builder().build())
    }


    /**
     * Shows the cached ad if there is one; otherwise loads one, caches it and fills the view. If
     * several calls come before the first load finishes, each starts its own load and the last to
     * arrive stays in the cache.
     */
    fun setUpSendOrReceiveNativeAd(binding: NativeadSmallViewBinding) {
        sendOrReceiveSelectionSmallNativeAd?.let {
            binding.populateSmallNativeAd(it)
        } ?: run {
            getNativeAdForMe { nativeAd ->
                sendOrReceiveSelectionSmallNativeAd = nativeAd
                binding.populateSmallNativeAd(nativeAd)
            }
        }
    }
    /**
     * Runs until the caller's coroutine is cancelled. Each round loads a new native ad into the
     * full-height view, suspends until the load succeeds or fails, then waits
     * send_or_rec_state_native_ad_refresh_timer (60 seconds), so a failed round leaves the
     * previous ad in place for another minute. The Boolean only ends the wait and is not read.
     */
    suspend fun setUpSendOrRecStateShowNativeAd(binding: NativeadMediumFullHeigthLayoutBinding) {
        coroutineScope {
            while (isActive) {
                // Wait until the ad has either loaded or failed before the refresh delay.
                (suspendCancellableCoroutine<Boolean> { continuation ->
                    getNativeAdForMe(onAdLoadFailed =
                    {
                        continuation.resume(false)
                    })
                    { nativeAd ->
                        binding.populateMediumFullHeightNativeAd(nativeAd)
                        continuation.resume(true)
                    }
                })
                delay(send_or_rec_state_native_ad_refresh_timer)
            }

        }

    }


    fun setUpMoreMediumNativeAd(binding: NativeadMediumFullHeigthLayoutBinding) {
        moreFragmentMediumNativeAd?.let {
            binding.populateMediumFullHeightNativeAd(it)
        } ?: run {
            getNativeAdForMe { nativeAd ->
                moreFragmentMediumNativeAd = nativeAd
                binding.populateMediumFullHeightNativeAd(nativeAd)
            }
        }

    }

    /**
     * Builds a one-shot AdLoader for the native unit: myAd receives a loaded ad, and
     * onAdLoadFailed runs before the failure is logged. It does no retry or caching itself; each
     * caller chooses its own.
     */
    private fun getNativeAdForMe(onAdLoadFailed: () -> Unit = {}, myAd: (NativeAd) -> Unit) {
        AdLoader.Builder(context, context.getString(R.string.native_Id))
            .forNativeAd { myAd(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onAdLoadFailed()
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to "${error.message} ${error.code}"),
                        "native_ad_loading_issue"
                    )
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }


    fun setUpRewardedAd() {
        // Same cache rule as setUpInterstitialAd: a cached ad blocks a new load, and
        // isRewardedAdLoading guards the refill loop.
        if (mRewardedAd == null) {
            isRewardedAdLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                context,
                context.getString(R.string.rewarded_Id),
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        FireBaseEventManager.logEvent(
                            arrayListOf("reason" to "${adError.message} ${adError.code}"),
                            "rewarded_ad_loading_issue"
                        )
                        isRewardedAdLoading = false
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                        isRewardedAdLoading = false
                        mRewardedAd = rewardedInterstitialAd
                    }
                }
            )

        }
    }

    /**
     * goForward runs only when the reward is earned, the ad fails to show, or no ad is cached.
     * Dismissing without the reward does not continue.
     */
    fun showRewardedAd(goForward: () -> Unit = {}) {
        if (mRewardedAd != null) {
            // Like the interstitial, the callback is replaced on each call and only the latest
            // goForward is used.
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {

                }

                override fun onAdDismissedFullScreenContent() {
                    // The ad is still set only if the reward was not earned.
                    if (mRewardedAd != null) {
                        mRewardedAd = null
                        FireBaseEventManager.logEvent(eventName = "rewarded_ad_reward_lost")
                    }
                    // A new ad is requested after every dismissal, whether or not the reward was
                    // earned.
                    setUpRewardedAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    goForward()
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to "${adError.message} ${adError.code}"),
                        "rewarded_ad_show_issue"
                    )
                }

                override fun onAdImpression() {

                }

                override fun onAdShowedFullScreenContent() {

                }
            }
            // The reward callback clears the field before the dismissal callback runs, which is
            // how onAdDismissedFullScreenContent tells an earned reward from a lost one.
            mRewardedAd?.show(activity) {
                mRewardedAd = null
                goForward()
            }
        } else {
            goForward()
        }
    }

    /**
     * Same one-minute refill loop as setUpInterstitialTimer, for the rewarded interstitial.
     */
    fun setUpRewardedTimer() {
        activity.lifecycleScope.launch {
            while (isActive) {
                delay(reward_ad_retry_timer)
                if (!isRewardedAdLoading && mRewardedAd == null && isConnectedToInternet(context)) {
                    setUpRewardedAd()
                }
            }
        }
    }


}
