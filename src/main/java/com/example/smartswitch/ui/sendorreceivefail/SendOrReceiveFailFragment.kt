/*
 * A dialog shown after a transfer fails, with its texts and analytics events chosen by the
 * isSender navigation argument. onCreateView inflates the binding first, then wires the clicks and
 * fills the texts, so both helpers depend on binding already being set. Both buttons first show
 * any interstitial ad the main activity's adManager holds, attaching a callback that clears and
 * reloads it, then navigate without waiting for the ad to close. Home returns to the
 * send-or-receive selection screen, while try again leaves this dialog and picks a restart
 * destination from the role and current state.
 */
package com.example.smartswitch.ui.sendorreceivefail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentSendOrReceiveFailBinding
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SendOrReceiveFailFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSendOrReceiveFailBinding

    /**
     * Its isSender value picks the result texts, the logged event names and the try-again route.
     */
    val navArgs: SendOrReceiveFailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendOrReceiveFailBinding.inflate(inflater, container, false)
        // Clicks are wired only while an activity is attached, and that activity is the context
        // later given to the receiver's readiness check.
        activity?.let {
            setOnClickEvent(it)
        }

        setUpData()
        // Back presses and outside taps cannot dismiss the dialog, so the close, home and
        // try-again buttons are the only ways out.
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }


    fun setUpData() = with(binding) {
        // Both branches set the same try-again label; only the result texts and the event name
        // differ.
        if (navArgs.isSender) {

            btnTryAgain.text = getString(R.string.tryAgain)
            tvResult.text = getString(R.string.dataSendFail)
            tvResult2.text = getString(R.string.oops_unable_to_send_all_files)

            FireBaseEventManager.logEvent(eventName = "Sender_Fail_Screen_Opened")
        } else {
            btnTryAgain.text = getString(R.string.tryAgain)
            tvResult.text = getString(R.string.dataReceivedFail)
            tvResult2.text = getString(R.string.oops_unable_to_receive_all_files)

            FireBaseEventManager.logEvent(eventName = "Receiver_Fail_Screen_Opened")
        }
    }

    fun setOnClickEvent(context: Context) = with(binding) {
        // The close icon reuses the home button's handler, so both run the same ad and navigation
        // steps.
        imgClose.safeClick {
            btnHome.performClick()
        }
        btnHome.safeClick {
            getMainActivity()?.let { mainActivity ->
                val adManager = mainActivity.adManager
                // The ad step runs only when an ad is loaded; otherwise the handler goes straight
                // to navigation.
                if (adManager != null && adManager.mInterstitialAd != null) {
                    // The callback is set before show so that every show event reaches it, and
                    // each click sets it again.
                    adManager.mInterstitialAd?.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // An interstitial can be shown only once, so the used one is dropped
                            // and a new load starts for the next click.
                            adManager.mInterstitialAd = null
                            adManager.interstitialAdShowing = false
                            adManager.setUpInterstitialAd()

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            FireBaseEventManager.logEvent(
                                arrayListOf(
                                    "reason" to "${adError.message} ${adError.code}"
                                ), "interstitial_ad_show_issue"
                            )
                            // A failed ad cannot be shown again either, so it is replaced.
                            adManager.mInterstitialAd = null
                            adManager.setUpInterstitialAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // This flag stays true from showing until dismissal, when it is reset
                            // to false.
                            adManager.interstitialAdShowing = true
                        }
                    }
                    // show returns at once, so the navigation below runs while the ad is still on
                    // screen, not after it closes.
                    adManager.mInterstitialAd?.show(adManager.activity)

                }
            }
            // With inclusive false, every destination above the selection screen is popped and
            // that screen stays current.
            findNavController().popBackStack(R.id.nav_sendorreceiveselection, false)
        }

        btnTryAgain.safeClick {
            getMainActivity()?.let { mainActivity ->
                val adManager = mainActivity.adManager
                // This is the same ad step as the home button's, with the same one-shot
                // clear-and-reload rule.
                if (adManager != null && adManager.mInterstitialAd != null) {
                    adManager.mInterstitialAd?.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            adManager.mInterstitialAd = null
                            adManager.interstitialAdShowing = false
                            adManager.setUpInterstitialAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            FireBaseEventManager.logEvent(
                                arrayListOf(
                                    "reason" to "${adError.message} ${adError.code}"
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
                    adManager.mInterstitialAd?.show(adManager.activity)
                }
            }
            /// on try again, leave this dialog and restart the sending or receiving flow
            findNavController().popBackStack()
            // Senders restart data selection, while receivers restart pairing only when they are
            // ready to transfer.
            if (navArgs.isSender) {
                FireBaseEventManager.logEvent(eventName = "Sender_Try_Again_Btn_Clicked")
                // A missing activity or service makes this false, which sends the user to the
                // select-data graph.
                if (getMainActivity()?.mService?.isFromPhoneClone == true) {

                    // Phone-clone senders go by deep link and other senders by graph id, and both
                    // calls also receive the selection screen's id.
                    findNavController().navigateByUri(
                        Uri.parse("https://phonecloneselectdata"), R.id.nav_sendorreceiveselection
                    )

                } else {
                    findNavController().navigateById(
                        R.id.selectdata_navigation, R.id.nav_sendorreceiveselection
                    )
                }

            } else {
                FireBaseEventManager.logEvent(eventName = "Receiver_Try_Again_Btn_Clicked")
                // When areWeReadyForTransferring returns true, the barcode deep link is opened
                // with its false path segment.
                if (PermissionManager.areWeReadyForTransferring(context)) {
                    findNavController().navigateByUri(
                        Uri.parse("https://makeorscanbarcode/false"), R.id.nav_sendorreceiveselection
                    )
                } else {
                    // When the receiver is not ready, it goes back to the selection screen, as
                    // home does, but no ad is shown.
                    findNavController().popBackStack(R.id.nav_sendorreceiveselection, false)
                }

            }
        }
    }
}
