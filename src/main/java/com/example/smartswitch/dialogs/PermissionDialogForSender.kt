/*
 * Shows a bottom sheet that asks the sender for contact access and then moves on to data
 * selection. The grant button requests read and write access to contacts. The result callback and
 * every resume call setData, which swaps the grant button for a done mark once reading is allowed.
 * The next button shows a loaded interstitial through the activity's ad manager, if there is one,
 * and navigates in either case. binding is set in onCreateView, so clicks and setData depend on
 * that having run.
 */
package com.example.smartswitch.dialogs

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentPermissionDialogForSenderBinding
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateToSettingScreen
import com.example.smartswitch.utill.extensionfunction.inVisible
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PermissionDialogForSender : BottomSheetDialogFragment() {

    lateinit var binding: FragmentPermissionDialogForSenderBinding

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the result API requires. The callback gets a map from each requested permission to whether
     * it was granted, and a granted write permission refreshes the view.
     */
    var askForContactPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions[Manifest.permission.WRITE_CONTACTS] == true) {
                this.activity?.let { setData(it) }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                // A denial with no rationale due is a permanent one, which only settings can lift.
                navigateToSettingScreen()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPermissionDialogForSenderBinding.inflate(inflater, container, false)
        // Handlers are attached right after inflation, because they reach the views through
        // binding.
        activity?.let { onClickEvent(it) }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container can be found only once the dialog is showing, so its background is
        // cleared here and the layout's own background shows through.
        dialog.setOnShowListener {
            (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout)
                .setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Running setData again on resume shows a permission the user granted on the settings
        // screen after coming back.
        this.activity?.let { setData(it) }
    }

    fun onClickEvent(context:Context) {
        binding.apply {
            btnGrant2.safeClick {
                FireBaseEventManager.logEvent(eventName = "Sender_Permission_Dialog_Grant_Button_Clicked")
                // The system asks again after an ordinary denial; a permanent one is answered at
                // once, and the result sends the user to the settings screen.
                askForContactPermission.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))
            }
        }


        binding.btnNext.safeClick {
            // With no main activity or ad manager, the ad step is skipped and only the event and
            // navigation run.
            getMainActivity()?.adManager?.apply {
                if (mInterstitialAd != null) {
                    // The callback is set before show so the ad's own events are caught. On
                    // dismissal the used ad is dropped, the showing flag is cleared and a fresh ad
                    // is loaded.
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            interstitialAdShowing = false
                            setUpInterstitialAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            FireBaseEventManager.logEvent(
                                arrayListOf(Pair("reason", adError.message + " " + adError.code)),
                                "interstitial_ad_show_issue"
                            )
                            // A failed ad cannot be shown again either, so it is replaced.
                            mInterstitialAd = null
                            setUpInterstitialAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAdShowing = true
                        }
                    }
                }
                // show does not block, so navigation below runs at once and does not wait for the
                // ad to close.
                mInterstitialAd?.show(this.activity)
            }
            FireBaseEventManager.logEvent(eventName = "Sender_Permission_Dialog_Next_Button_Clicked")
            findNavController().navigateById(R.id.selectdata_navigation)
        }
    }


    /**
     * Only switches to the done state. When reading is not allowed, the views keep whatever state
     * they already have.
     */
    fun setData(context:Context) {
        binding.apply {
            if (PermissionManager.checkForPermission(Manifest.permission.READ_CONTACTS, context)){
                btnGrant2.inVisible()
                imgDone2.visible()
            }
        }
    }
}
