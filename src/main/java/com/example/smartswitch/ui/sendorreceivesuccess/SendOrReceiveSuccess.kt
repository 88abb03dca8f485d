/*
 * Shows a non-cancelable dialog after a transfer ends. Its texts and second button depend on
 * whether this device sent or received, which comes from navigation arguments. On creation it
 * fills the texts, wires the buttons and asks the in-app review API for a rating prompt, logging
 * the outcome as analytics events. Both buttons first show the loaded interstitial ad, if there is
 * one, with a callback that clears and reloads it once it is dismissed or fails. They then
 * navigate at once, without waiting for the ad to close.
 */
package com.example.smartswitch.ui.sendorreceivesuccess

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentSendOrReceiveSuccessBinding
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch

class SendOrReceiveSuccess : DialogFragment() {
    lateinit var binding: FragmentSendOrReceiveSuccessBinding
    /**
     * isSender decides both the labels in setUpData and the destination of the second button.
     */
    val navArgs: SendOrReceiveSuccessArgs by navArgs()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setOnClickEvent and setUpData run, because both reach into
        // it.
        binding = FragmentSendOrReceiveSuccessBinding.inflate(inflater, container, false)

        setOnClickEvent()

        setUpData()

        // This is tied to the view lifecycle, and activity is null while the fragment is detached,
        // in which case no rating prompt is requested.
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.let {
                setUpRating(context = it)
            }
        }



        // Back presses and outside taps cannot dismiss the dialog, so its buttons are the way out.
        dialog?.setCancelable(false)


        return binding.root
    }

    /**
     * Requests review info, and on success launches the review flow on the current activity,
     * logging rating_view_showed when that launch task completes, whatever its result; a failed
     * request is logged under an event name built from its message.
     */
    fun setUpRating(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { reviewRequest ->
                if (reviewRequest.isSuccessful) {
                    val reviewInfo = reviewRequest.result
                    val flow = activity?.let {
                        manager.launchReviewFlow(
                            it,
                            reviewInfo
                        )
                    }

                    // flow is null when the fragment has lost its activity, and then nothing is
                    // logged.
                    flow?.addOnCompleteListener { task ->
                        try {
                            // Any exception thrown by logging is caught and dropped here, so the
                            // listener always returns normally.
                            FireBaseEventManager.logEvent(
                                eventName = "rating_view_showed"
                            )
                        } catch (_: Exception) {
                        }
                    }

                } else {
                    try {
                        // The failure message is appended to the event name, so each distinct
                        // message becomes its own event; a null exception yields
                        // rating_issue_null.
                        FireBaseEventManager.logEvent(
                            eventName = "rating_issue_" + reviewRequest.exception?.message
                        )
                    } catch (_: Exception) {
                    }

                }
            }
        }
    }

    fun setOnClickEvent() {
        // The interstitial is shown only if one is loaded, and the pop below runs right away,
        // returning to the selection screen while keeping it on the stack.
        binding.btnHome.safeClick {
            getMainActivity()?.let {
                it.adManager?.let { adManager ->
                    if (adManager.mInterstitialAd != null) {
                        // The callback is attached before show so that its handlers act on this
                        // same ad instance.
                        adManager.mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Clearing the reference and the showing flag before loading a
                                    // replacement means the next click finds a fresh ad, not the
                                    // one already used.
                                    adManager.mInterstitialAd = null
                                    adManager.interstitialAdShowing = false
                                    adManager.setUpInterstitialAd()

                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    FireBaseEventManager.logEvent(
                                        data = arrayListOf(
                                            Pair("reason", "${adError.message} ${adError.code}")
                                        ),
                                        eventName = "interstitial_ad_show_issue"
                                    )

                                    // A failed ad cannot be shown again either, so it is replaced.
                                    adManager.mInterstitialAd = null
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // The flag stays true until the dismiss handler resets it.
                                    adManager.interstitialAdShowing = true
                                }
                            }
                        adManager.mInterstitialAd?.show(adManager.activity)

                    }
                }
            }
            findNavController().popBackStack(R.id.nav_sendorreceiveselection, false)
        }

        binding.imgClose.safeClick {
            // The close icon reuses the home handler, ad and navigation included.
            binding.btnHome.performClick()
        }

        // Shows the ad the same way as the home button, then branches on role: senders go on to
        // pick more data, receivers go to history.
        binding.btnTryAgain.safeClick {
            val mainActivity = getMainActivity()

            mainActivity?.let {
                it.adManager?.let { adManager ->
                    if (adManager.mInterstitialAd != null) {
                        adManager.mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    adManager.mInterstitialAd = null
                                    adManager.interstitialAdShowing = false
                                    adManager.setUpInterstitialAd()

                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    FireBaseEventManager.logEvent(
                                        data = arrayListOf(
                                            Pair("reason", "${adError.message} ${adError.code}")
                                        ),
                                        eventName = "interstitial_ad_show_issue"
                                    )

                                    // A failed ad cannot be shown again either, so it is replaced.
                                    adManager.mInterstitialAd = null
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    adManager.interstitialAdShowing = true
                                }
                            }
                        adManager.mInterstitialAd?.show(adManager.activity)

                    }
                }
            }

            if (navArgs.isSender) {
                val isPhoneClone =
                    getMainActivity()?.mService?.isFromPhoneClone == true

                if (isPhoneClone) {
                    // The phone-clone path is reached through a deep-link URI, while the other
                    // path uses a graph id; both pop back to the selection screen.
                    findNavController().navigateByUri(
                        action = Uri.parse(
                            "https://phonecloneselectdata"
                        ), mPopTo = R.id.nav_sendorreceiveselection
                    )

                } else {
                    findNavController().navigateById(
                        action = R.id.selectdata_navigation,
                        mPopTo = R.id.nav_sendorreceiveselection
                    )
                }
            } else {
                // Receivers return to the selection screen first, and the bottom navigation is
                // then switched to the history item.
                findNavController().popBackStack(R.id.nav_sendorreceiveselection, false)
                getMainActivity()?.binding?.bottomNav?.selectedItemId = R.id.menu_history


            }

        }
    }

    /**
     * Only texts change here: the second button reads send more or history to match the branch in
     * setOnClickEvent.
     */
    fun setUpData() {
        binding.apply {
            if (navArgs.isSender) {
                btnTryAgain.text = getString(R.string.sendMore)
                tvResult.text = getString(R.string.dataSendSuccess)
                tvResult2.text =
                    getString(R.string.congratulations_your_files_have_been_successfully_transferred)
            } else {
                btnTryAgain.text = getString(R.string.history)
                tvResult.text = getString(R.string.dataReceiveSuccessfully)
                tvResult2.text =
                    getString(R.string.congratulations_your_files_have_been_successfully_received)
            }
        }
    }
}
