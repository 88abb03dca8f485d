/*
 * Shows the phone clone entry screen, where the user chooses to send or to receive. Two views lead
 * to each choice, and each pair calls the same handler. Sending logs an event, shows an
 * interstitial ad if one is loaded, and navigates straight to the clone screen. Receiving is gated
 * in order: both permissions first, then transfer readiness, and only then the ad and the barcode
 * screen. The ad callbacks update the shared ad manager's fields, so the next screen that shows an
 * ad finds a fresh one loading.
 */
package com.example.smartswitch.features.phoneclone

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentPhoneCloneSendRecSelectionBinding
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PhoneCloneSendRecSelectionFragment : Fragment() {

    lateinit var binding: FragmentPhoneCloneSendRecSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = FragmentPhoneCloneSendRecSelectionBinding.inflate(inflater, container, false)
        this.binding = binding
        // Listeners are attached only while the fragment has an activity. The activity is also the
        // context used for the permission checks.
        activity?.let {
            setOnClickListener(it)
        }

        return this.binding.root
    }

    /**
     * The with block makes the binding's views the receivers, so the button names refer to its
     * views.
     */
    private fun setOnClickListener(context: Context) = with(binding) {
        btnSend.safeClick {
            onSendBtnClicked()
        }
        homeSendBtnMainCons.safeClick {
            onSendBtnClicked()
        }
        homeReceiveBtnMainCons.safeClick {
            onReceiveBtnClicked(context)
        }
        btnReceive.safeClick {
            onReceiveBtnClicked(context)
        }
        btnBack.safeClick {
            findNavController().popBackStack()
        }

    }

    private fun onSendBtnClicked() {
        FireBaseEventManager.logEvent(eventName = "phone_clone_send_btn_clicked")
        showInterstitialAd()
        findNavController().navigateById(R.id.phoneCloneFragment)
    }

    private fun onReceiveBtnClicked(context: Context) {
        FireBaseEventManager.logEvent(eventName = "phone_clone_receive_btn_clicked")
        // Both WRITE_CONTACTS and CAMERA must be granted. If either is missing, the permission
        // dialog opens, and readiness is not checked.
        if (!(PermissionManager.checkForPermission(
                permission = Manifest.permission.WRITE_CONTACTS,
                context = context
            ) && PermissionManager.checkForPermission(
                permission = Manifest.permission.CAMERA,
                context = context
            ))
        ) {
            findNavController().navigateById(R.id.permissionDialogForReceiver)
        } else if (!PermissionManager.areWeReadyForTransferring(context)) {
            findNavController().navigateByUri("https://preparefordtransferring/false".toUri())
        } else {
            showInterstitialAd()
            findNavController().navigateByUri("https://makeorscanbarcode/false".toUri())
        }
    }

    // Shows the loaded interstitial, if any, and loads a new one once it is dismissed
    private fun showInterstitialAd() {
        // Returns quietly when there is no main activity or no ad manager. The caller's navigation
        // still happens.
        val adManager = getMainActivity()?.adManager ?: return
        // With no loaded ad, nothing is shown and no callback is set.
        if (adManager.mInterstitialAd != null) {
            // The callback is set before show so that the dismissal, failure and shown events all
            // reach the ad manager.
            adManager.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The shown ad is dropped, and a replacement is loaded after dismissal.
                    adManager.mInterstitialAd = null
                    adManager.interstitialAdShowing = false
                    adManager.setUpInterstitialAd()
                }

                // This logs the message and code and replaces the ad; interstitialAdShowing stays as
                // it was.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    FireBaseEventManager.logEvent(
                        arrayListOf(Pair("reason", "${adError.message} ${adError.code}")),
                        "interstitial_ad_show_issue"
                    )
                    // A failed ad cannot be shown again either, so it is replaced.
                    adManager.mInterstitialAd = null
                    adManager.setUpInterstitialAd()
                }

                override fun onAdShowedFullScreenContent() {
                    // This stays true until the dismissal callback clears it.
                    adManager.interstitialAdShowing = true
                }
            }
            // show is called with the ad manager's own activity, not with this fragment.
            adManager.mInterstitialAd?.show(adManager.activity)
        }
    }
}
