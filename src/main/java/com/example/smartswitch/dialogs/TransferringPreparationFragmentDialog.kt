/*
 * Shows a pre-transfer checklist in a bottom sheet. It covers the nearby Wi-Fi devices and
 * notification permissions on Android 13 and later, fine location, Wi-Fi on, GPS on and hotspot
 * off. setData reads the current state and switches each row between its grant button and its
 * check image. It then stores overall readiness in areWeReadyToTransfer and tints the Next button.
 * setData runs on every resume, and also from a broadcast receiver that lives between onCreateView
 * and onDestroyView. When ready, Next shows any loaded interstitial ad and navigates by deep link,
 * depending on whether this device sends or receives.
 */
package com.example.smartswitch.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.example.smartswitch.databinding.FragmentTransferringPreparationDialogBinding
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.inVisible
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.navigateToSettingScreen
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.registerRecForMe
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.isGpsOn
import com.example.smartswitch.utill.manager.isMobileHotspotEnabled
import com.example.smartswitch.utill.manager.isWifiEnabled
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TransferringPreparationFragmentDialog : BottomSheetDialogFragment() {

    /**
     * Only isSender is read, and it picks which deep link Next navigates to.
     */
    val navArgs: TransferringPreparationFragmentDialogArgs by navArgs()

    lateinit var binding: FragmentTransferringPreparationDialogBinding
    /**
     * Stays false until setData first runs, so Next does nothing before then; it is recomputed on
     * every setData call.
     */
    var areWeReadyToTransfer: Boolean = false
    /**
     * Fine and coarse location are requested together, but only the fine result decides the row. A
     * grant updates just the row; areWeReadyToTransfer changes only when setData runs.
     */
    var grantLocationPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                binding.grantLocationPermissionGrantBtn.inVisible()
                binding.grantLocationCheckImg.visible()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // A permanent denial, with no rationale due, can only be lifted in settings.
                navigateToSettingScreen()
            }
        }
    /**
     * Once a request has just been denied, a false rationale check means the denial is permanent,
     * so the user is sent to the settings screen.
     */
    var grantNearbyPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted == true) {
                binding.grantNearbyPermissionGrantBtn.inVisible()
                binding.grantNearbyCheckImg.visible()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.NEARBY_WIFI_DEVICES)) {
                navigateToSettingScreen()
            }
        }
    /**
     * Follows the same grant-or-settings pattern as the nearby devices launcher above.
     */
    var grantPostNotiPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted == true) {
                binding.grantNotiPerBtn.inVisible()
                binding.grantNotiPerImg.visible()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                navigateToSettingScreen()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must exist before onClickEvent attaches listeners and before the receiver is
        // registered, because both reach into its views.
        binding =
            FragmentTransferringPreparationDialogBinding.inflate(inflater, container, false)
        onClickEvent()
        // Covers the GPS provider, Wi-Fi state and hotspot state broadcasts; the hotspot action is
        // matched by its literal string here and in the receiver.
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
            addAction(Intent.ACTION_PROVIDER_CHANGED)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        }
        // The receiver is tied to the activity rather than the view, so each view creation needs
        // the matching unregister in onDestroyView.
        locationSwitchStateReceiver.registerRecForMe(intentFilter, activity)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver reads binding, so it is removed together with the view; this also stops a
        // recreated view from registering a second copy.
        activity?.unregisterReceiver(locationSwitchStateReceiver)
    }


    /**
     * Suppresses the warning for using the Material library's internal bottom sheet container id.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up only once the dialog is shown, then made transparent so
        // only the inflated layout's own background is visible.
        dialog.setOnShowListener {

            val frameLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            frameLayout.setBackgroundResource(android.R.color.transparent)

        }
        return dialog
    }

    /**
     * Wires every row button plus Next. The Wi-Fi and GPS buttons open system settings screens;
     * coming back resumes the fragment, and onResume calls setData.
     */
    fun onClickEvent() {
        binding.turnOnWifiGrantBtn.safeClick {
            val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            context?.startActivity(wifiIntent)
        }

        binding.openGpsGrantBtn.safeClick {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context?.startActivity(intent)
        }

        binding.grantNotiPerBtn.safeClick {
            // The system asks again after an ordinary denial; after a permanent one, the result
            // sends the user to the settings screen.
            grantPostNotiPermissionResult.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Asking for coarse too lets the system show its combined location prompt; the row still
        // depends only on fine location.
        binding.grantLocationPermissionGrantBtn.safeClick {

            grantLocationPermissionResult.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )


        }
        binding.grantNearbyPermissionGrantBtn.safeClick {

            grantNearbyPermissionResult.launch(android.Manifest.permission.NEARBY_WIFI_DEVICES)

        }

        // Opens the system tethering screen by its explicit component name. Once the hotspot is
        // off, the hotspot broadcast or onResume refreshes the row.
        binding.turnOffHotspotGrantBtn.safeClick {
            val intent = Intent()
            intent.setClassName(
                "com.android.settings",
                "com.android.settings.TetherSettings"
            )
            startActivity(intent)
        }


        // While not ready, the tap is ignored entirely.
        binding.btnNext.safeClick {
            if (areWeReadyToTransfer) {

                // An ad is shown only when the main activity, its ad manager and a loaded
                // interstitial all exist. The callback is attached before show so that each
                // outcome clears the used ad and loads the next one.
                getMainActivity()?.adManager?.let { ad ->
                    ad.mInterstitialAd?.let {

                        it.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when the ad is dismissed.
                                    ad.mInterstitialAd = null
                                    // Clears the flag set in onAdShowedFullScreenContent and then
                                    // preloads a replacement ad.
                                    ad.interstitialAdShowing = false
                                    ad.setUpInterstitialAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    FireBaseEventManager.logEvent(
                                        arrayListOf(
                                            Pair("reason", "${adError.message} ${adError.code}")
                                        ), "interstitial_ad_show_issue"
                                    )
                                    // A failed ad cannot be shown again either, so it is replaced.
                                    ad.mInterstitialAd = null
                                    ad.setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {

                                    ad.interstitialAdShowing = true

                                }
                            }

                    }
                    // show returns at once, so the navigation below runs without waiting for the
                    // ad to be dismissed.
                    ad.mInterstitialAd?.show(ad.activity)
                }


                // A sender goes to the link ending in true, also passing dataSelectionFragment's
                // id; a receiver goes to the link ending in false.
                if (navArgs.isSender) {

                    findNavController().navigateByUri(
                        Uri.parse("https://makeorscanbarcode/true"),
                        com.example.smartswitch.R.id.dataSelectionFragment
                    )
                } else {

                    findNavController().navigateByUri(
                        Uri.parse("https://makeorscanbarcode/false")
                    )
                }


            }
        }

    }

    /**
     * Rechecks every row each time the sheet becomes active again, for example after leaving a
     * settings screen or a permission dialog. It also asks the foreground service, when present,
     * to refresh its notification.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            getMainActivity()?.mService?.updateForegroundServiceNoti()
            setData(it)
        }

    }

    /**
     * Each branch compares the new state with what the row currently shows and calls setData only
     * when they disagree. For example, if GPS turns on while openGpsGrantBtn is still VISIBLE,
     * setData runs and swaps it for the check. The hotspot comparison is inverted because the
     * button shows while the hotspot is on.
     */
    private val locationSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                if (isGpsOn(context)) {
                    if (binding.openGpsGrantBtn.visibility == View.VISIBLE) {
                        activity?.let { setData(it) }
                    }
                } else {
                    if (binding.openGpsGrantBtn.visibility == View.INVISIBLE) {
                        activity?.let { setData(it) }
                    }
                }
            } else if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                if (isWifiEnabled(context)) {
                    if (binding.turnOnWifiGrantBtn.visibility == View.VISIBLE) {
                        activity?.let { setData(it) }
                    }
                } else {
                    if (binding.turnOnWifiGrantBtn.visibility == View.INVISIBLE) {
                        activity?.let { setData(it) }
                    }
                }
            } else if (intent.action == "android.net.wifi.WIFI_AP_STATE_CHANGED") {
                if (isMobileHotspotEnabled(context)) {
                    if (binding.turnOffHotspotGrantBtn.visibility == View.INVISIBLE) {
                        activity?.let { setData(it) }
                    }
                } else {
                    if (binding.turnOffHotspotGrantBtn.visibility == View.VISIBLE) {
                        activity?.let { setData(it) }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every row from the live system state rather than from earlier callbacks, so calling
     * it repeatedly is harmless.
     */
    fun setData(context: Context) {
        // NEARBY_WIFI_DEVICES is a runtime permission only from API 33. On older versions the
        // row's texts, button and check are all hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionManager.checkForPermission(
                    android.Manifest.permission.NEARBY_WIFI_DEVICES,
                    context
                )
            ) {
                binding.grantNearbyPermissionGrantBtn.inVisible()
                binding.grantNearbyCheckImg.visible()
            } else {
                binding.grantNearbyPermissionGrantBtn.visible()
                binding.grantNearbyCheckImg.hide()
            }
        } else {

            binding.textView32.hide()
            binding.textView33.hide()

            binding.grantNearbyPermissionGrantBtn.hide()
            binding.grantNearbyCheckImg.hide()
        }

        // POST_NOTIFICATIONS is likewise a runtime permission only from API 33, so older versions
        // hide this whole row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionManager.checkForPermission(
                    Manifest.permission.POST_NOTIFICATIONS,
                    context
                )
            ) {
                binding.grantNotiPerBtn.inVisible()
                binding.grantNotiPerImg.visible()
            } else {
                binding.grantNotiPerBtn.visible()
                binding.grantNotiPerImg.hide()
            }
        } else {

            binding.textView26.hide()
            binding.textView42.hide()

            binding.grantNotiPerBtn.hide()
            binding.grantNotiPerImg.hide()
        }

        // Only fine location counts, so a grant of coarse location alone leaves this row
        // unchecked.
        if (PermissionManager.checkForPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, context)) {
            binding.grantLocationPermissionGrantBtn.inVisible()
            binding.grantLocationCheckImg.visible()
        } else {
            binding.grantLocationPermissionGrantBtn.visible()
            binding.grantLocationCheckImg.hide()
        }

        // The button shows when Wi-Fi is off. inVisible keeps the button's space in the layout,
        // and that INVISIBLE state is what the receiver compares against.
        if (isWifiEnabled(context)) {
            binding.turnOnWifiCheckImg.visible()
            binding.turnOnWifiGrantBtn.inVisible()
        } else {
            binding.turnOnWifiCheckImg.hide()
            binding.turnOnWifiGrantBtn.visible()
        }

        if (isGpsOn(context)) {
            binding.openGpsGrantBtn.inVisible()
            binding.openGpsCheckImg.visible()
        } else {
            binding.openGpsGrantBtn.visible()
            binding.openGpsCheckImg.hide()
        }

        // This row is inverted: an active hotspot shows the button that opens tethering settings,
        // while an inactive one shows the check.
        if (isMobileHotspotEnabled(context)) {
            binding.turnOffHotspotGrantBtn.visible()
            binding.turnOffHotspoCheckImg.hide()
        } else {
            binding.turnOffHotspotGrantBtn.inVisible()
            binding.turnOffHotspoCheckImg.visible()
        }

        // The overall flag comes from PermissionManager rather than from the row states above. It
        // gates both the Next tap handler and the styling below.
        areWeReadyToTransfer = PermissionManager.areWeReadyForTransferring(context)
        if (areWeReadyToTransfer) {
            binding.btnNext.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        com.example.smartswitch.R.color.primaryColor
                    )
                )
            // When ready, the button gets the primary tint and the overlay is hidden; otherwise
            // the disabled tint is applied and the overlay is shown.
            binding.btnOverly.hide()
        } else {
            binding.btnNext.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        com.example.smartswitch.R.color.btnDisableColor
                    )
                )
            binding.btnOverly.visible()
        }

    }

}
