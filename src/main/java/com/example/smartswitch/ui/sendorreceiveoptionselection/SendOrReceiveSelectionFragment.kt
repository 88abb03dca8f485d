/*
 * Home screen that withholds its content until the app has storage access, then lets the user
 * start sending, receiving, cleanup, status saving, phone clone or premium. On each resume it
 * checks all-files access on Android 11 and above, or the storage write permission below that.
 * Without access it shows a dialog whose allow button opens the system settings or the runtime
 * request. With access it calls init, which checks ad consent and loads the main activity's data
 * and the storage info. Four observers started from onCreateView run side by side, and the send
 * and receive clicks check contact and camera permissions before picking a destination.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentSendorreceiveselectionBinding
import com.example.smartswitch.utill.baseclasses.BaseFragment
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateByAction
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.example.smartswitch.utill.manager.dialogmanager.DialogManager
import com.example.smartswitch.utill.services.SendOrReceiveService
import kotlinx.coroutines.launch

class SendOrReceiveSelectionFragment :
    BaseFragment<FragmentSendorreceiveselectionBinding>(R.layout.fragment_sendorreceiveselection),
    View.OnClickListener {
    /**
     * Holds the storage info, which is requested both from init and from onResume.
     */
    val viewModel: SendOrReceiveSelectionViewModel by viewModels()
    /**
     * Kept as a field so onPause can dismiss it; each checkForPermission call without access
     * replaces it with a new dialog.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Registered as a property because result launchers must exist before the fragment is started.
     * A grant needs nothing here: onResume checks the permission again after the request returns.
     */
    private val askForStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // A permanent denial, with no rationale due, can only be lifted in the app settings.
            if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Opens this app's own page in the system settings, where the user can grant the
                // permission by hand.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                )
            }
        }
    /**
     * Does its work only while attached to an activity; the listeners, the observers and the
     * native ad all read binding, so binding must already be set when this is called.
     */
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        activity?.let {
            setonClickListeners(it)
            observe(it)
            getMainActivity()?.adManager?.setUpSendOrReceiveNativeAd(binding.smallNativeAdInclude)
        }
    }

    /**
     * Called from onResume, so coming back from settings or from the permission request runs the
     * check again; while access is held, init runs on every resume.
     */
    fun checkForPermission(context: Context) {
        // From Android 11 on, all-files access takes the place of the runtime storage permission,
        // so Environment.isExternalStorageManager is the test.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                alertDialog = DialogManager.storagePermissionDialog(
                    context, getString(R.string.allowAccessToAllFiles),
                    {
                        FireBaseEventManager.logEvent("Storage_Permission_Dialog1_Deny_Clicked")
                        // Deny closes the whole activity, because the screen stays unusable
                        // without storage access.
                        activity?.finish()
                    },
                    {
                        FireBaseEventManager.logEvent("Storage_Permission_Dialog1_Allow_Clicked")
                        askForPermission(context)
                    })
                alertDialog?.show()
            } else {
                init()
            }
        } else {
            // Below Android 11, only the runtime WRITE_EXTERNAL_STORAGE grant is checked.
            if (!PermissionManager.checkForPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    context
                )
            ) {
                alertDialog = DialogManager.storagePermissionDialog(
                    context, getString(R.string.allowAccessToFiles),
                    {
                        FireBaseEventManager.logEvent("Storage_Permission_Dialog1_Deny_Clicked")
                        activity?.finish()
                    },
                    {
                        FireBaseEventManager.logEvent("Storage_Permission_Dialog1_Allow_Clicked")
                        askForPermission(context)
                    })
                alertDialog?.show()
            } else {
                init()
            }
        }
    }

    private fun askForPermission(context: Context) {
        var intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android is 11 (R) or above
            try {
                // The package URI opens this app's own all-files toggle; if starting it throws,
                // the catch opens the general all-files access list, which has no package.
                intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:${context.packageName}")
                )
                activity?.startActivity(intent)
            } catch (e: Exception) {
                intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                activity?.startActivity(intent)
            }
        } else {
            //Below android 11
            askForStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Inside the coroutine the consent check runs before getAllData; getStorageInfo is called
     * outside the coroutine and does not wait for either of them.
     */
    fun init() {
        activity?.let { activity ->
            viewLifecycleOwner.lifecycleScope.launch {
                Log.d("gdpr", "on init")
                getMainActivity()?.checkIfAdConsentIsGranted()
                getMainActivity()?.mainActivityViewModel?.getAllData(activity)
            }
            viewModel.getStorageInfo(activity)
        }
    }

    /**
     * Each child launch runs one observer at the same time as the others; all of them are
     * cancelled with the view lifecycle because they run in viewLifecycleOwner's scope.
     */
    fun observe(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeStorageInfo(context)
            }
            launch {
                observePremiumButton(context)
            }
            launch {
                observeTransferState()
            }
            launch {
                observeReceiverTransfer()
            }
        }
    }

    suspend fun observeStorageInfo(context: Context) = StorageInfoObserver(this, context).observe()

    suspend fun observePremiumButton(context: Context) = PremiumButtonObserver(this, context).observe()

    suspend fun observeTransferState() = TransferStateObserver(this).observe()

    suspend fun observeReceiverTransfer() = observeReceiverTransferWhenResumed()

    /**
     * Read through the main activity's service on every access; it is null when either the
     * activity or the service is missing.
     */
    val receiverState get() = getMainActivity()?.mService?.currentReceiverTransferState

    /**
     * Once the receiver starts transferring, the receiver state screen opens.
     */
    fun handleState(state: SendOrReceiveService.TransferStateModel?) {
        // A null state, or any state other than TRANSFERRING, leaves the screen unchanged; the
        // second argument passed with the URI is this screen's destination id.
        if (state?.state == TransferState.TRANSFERRING.state) {
            findNavController().navigateByUri(
                Uri.parse("https://receiverstateshown"),
                R.id.nav_sendorreceiveselection
            )
        }
    }

    /**
     * Storage info is requested here even when access is missing; when access is held, init
     * requests it as well, so it is fetched twice.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            checkForPermission(it)
            viewModel.getStorageInfo(it)
        }

    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed while the user is in settings or another screen; onResume
        // decides again whether a new one is needed.
        alertDialog?.dismiss()
    }

    private fun setonClickListeners(context: Context) {
        binding.apply {
            // All four buttons go through onClick, so each send pair and receive pair shares one
            // branch there.
            btnSend.safeClick { onClick(it) }
            btnReceive.safeClick { onClick(it) }
            homeSendBtnMainCons.safeClick { onClick(it) }
            homeReceiveBtnMainCons.safeClick { onClick(it) }

            // clean button setup
            selectionCleanBtn.safeClick {

                getMainActivity()?.adManager?.showInterstitialAd()
                FireBaseEventManager.logEvent("Home_cleanup_button_clicked")
                findNavController().navigateById(R.id.cleannavigation)
            }

            homePremiumBtn.safeClick {
                FireBaseEventManager.logEvent("ads_premium_home_premium_btn_clicked")
                findNavController().navigateById(R.id.premiumScreen)
            }
            btnStatusSaver.safeClick {
                FireBaseEventManager.logEvent("home_whatsapp_clicked")
                findNavController().navigateById(R.id.whatsappstatus_navigation)
            }
            homePhoneCloneBtn.safeClick {
                // Phone clone sets isFromPhoneClone to true on the service, and the send branch in
                // onClick sets it back to false.
                getMainActivity()?.mService?.isFromPhoneClone = true
                getMainActivity()?.adManager?.showInterstitialAd()
                FireBaseEventManager.logEvent("home_phone_clone_btn_clicked")
                findNavController().navigateById(R.id.phoneclone_navigation)
            }
        }
    }

    override fun onClick(v: View?) {
        activity?.let { activity ->
            when (v?.id) {
                R.id.btnSend, R.id.homeSendBtnMainCons -> {
                    getMainActivity()?.mService?.isFromPhoneClone = false
                    FireBaseEventManager.logEvent("Home_Send_Button_Clicked")
                    // Send needs only WRITE_CONTACTS; without it, the sender permission dialog
                    // opens instead of data selection.
                    if (PermissionManager.checkForPermission(
                            Manifest.permission.WRITE_CONTACTS,
                            activity
                        )
                    ) {
                        getMainActivity()?.adManager?.showInterstitialAd()
                        findNavController().navigateById(R.id.selectdata_navigation)
                    } else {
                        findNavController().navigateById(R.id.permissionDialogForSender)

                    }
                }
                R.id.btnReceive, R.id.homeReceiveBtnMainCons -> {
                    FireBaseEventManager.logEvent("Home_Receive_Button_Clicked")
                    // Receive needs both WRITE_CONTACTS and CAMERA; if either one is missing, the
                    // receiver permission dialog opens.
                    if (PermissionManager.checkForPermission(
                            Manifest.permission.WRITE_CONTACTS,
                            activity
                        ) && PermissionManager.checkForPermission(
                            Manifest.permission.CAMERA, activity
                        )
                    ) {
                        // With both permissions granted, areWeReadyForTransferring chooses between
                        // the barcode screen, built with the argument false, and the
                        // prepare-for-transferring screen, reached by a URI with false in its
                        // path.
                        if (PermissionManager.areWeReadyForTransferring(activity)) {
                            getMainActivity()?.adManager?.showInterstitialAd()
                            val action =
                                SendOrReceiveSelectionFragmentDirections.actionNavSendorreceiveselectionToNavMakeorscanbarcode(
                                    false
                                )
                            findNavController().navigateByAction(action)
                        } else {
                            findNavController()
                                .navigateByUri(Uri.parse("https://preparefordtransferring/false"))
                        }

                    } else {
                        findNavController().navigateById(R.id.permissionDialogForReceiver)
                    }
                }
            }
        }
    }
}
