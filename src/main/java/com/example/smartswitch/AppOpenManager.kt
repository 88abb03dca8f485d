/*
 * Loads and shows at most one app-open ad at a time. fetchAd fills appOpenAd through a load
 * callback. showAdIfAvailable shows that ad in mainActivity unless the user is premium or an ad is
 * already on screen; otherwise it starts a load. After an ad is dismissed or fails to show, it is
 * cleared and the next one is fetched. This keeps one ad ready for the next call.
 */
package com.example.smartswitch

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager(private val myApplication: AppClass,val mainActivity: MainActivity) {


    companion object {
        /**
         * Held in the companion, so it is shared by every instance. It is set true when an ad
         * appears and false when it is dismissed.
         */
        private var isShowingAd = false
    }
    /**
     * When true, showAdIfAvailable returns before it shows or fetches anything.
     */
    var isPremium: Boolean = false
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }
    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun fetchAd() {

        // Only an ad that has already loaded stops a new load.
        if (isAdAvailable()) {
            return
        }


        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next showAdIfAvailable call reaches
                // fetchAd again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                }
            }
        val request = getAdRequest()
        AppOpenAd.load(
            myApplication,myApplication.getString(R.string.openad_Id), request,
            loadCallback!!
        )
    }



    fun showAdIfAvailable() {
        if (isPremium)
            return

        // If an ad is showing, isAdAvailable is still true, so the else branch's fetchAd returns
        // at once.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        // Cleared before fetchAd so that the reload is not skipped and later calls
                        // can show the new ad.
                        isShowingAd = false
                        fetchAd()
                    }

                    // A failed ad, such as an expired one, is dropped and a new one loaded.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd?.apply {
                setFullScreenContentCallback(fullScreenContentCallback)
                show(mainActivity)
            }

        } else {
            fetchAd()
        }



    }



}
