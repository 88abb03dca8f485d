/*
 * Gates this screen behind storage access and lets the user continue to the send-or-receive
 * selection. On Android 11 and later it checks all-files access, which is granted on a settings
 * screen; on older versions it asks for the WRITE_EXTERNAL_STORAGE runtime permission. The check
 * runs in every onResume rather than in result callbacks, so coming back from a settings screen or
 * the system prompt re-runs it and the dialogs go away once access is held. Each path shows a
 * first dialog; tapping deny there shows a retry dialog, and denying that finishes the activity.
 */
package com.example.smartswitch.ui.letgoscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentLetGoBinding
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.example.smartswitch.utill.manager.dialogmanager.DialogManager

class LetGoFragment : Fragment() {

    lateinit var binding: FragmentLetGoBinding
    /**
     * Holds the permission dialog shown last, either the first one or the retry dialog that
     * replaces it on deny. onResume reads it so it does not show another dialog while one is
     * visible, and onDestroyView dismisses it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as
     * AndroidX requires. A grant needs nothing here because onResume checks the permission again.
     */
    var askForStoragePermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // A denial with no rationale due is a permanent one: the app settings screen is opened
            // instead, as the system no longer asks.
            if (!granted && !shouldShowRequestPermissionRationale(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                startActivity(
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLetGoBinding.inflate(inflater, container, false)
        // Click wiring uses binding, so it must run after inflate. If no activity is attached, the
        // continue button gets no handler.
        activity?.let { onClickEvent(it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // A resume while a dialog is still showing, such as after the screen is unlocked,
            // would otherwise stack a second dialog and overwrite the only reference to the first.
            if (alertDialog == null || !alertDialog!!.isShowing) {
                checkForPermission(it)
            }
        }

    }

    fun checkForPermission(context: Context) {
        // From API 30 (R) only all-files access counts, and the runtime permission branch below is
        // never reached. Both branches do nothing when access is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // A second denial finishes the activity.
                alertDialog = DialogManager.storagePermissionDialog(context,
                    getString(R.string.allowAccessToAllFiles),
                    noBtnClicked = {
                        FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog1_Deny_Clicked")
                        alertDialog =
                            DialogManager.storagePermissionRetryDialog(context, noBtnClicked = {
                                FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog2_Deny_Clicked")
                                activity?.finish()
                            }, onYesBtnClicked = {
                                FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog2_Allow_Clicked")
                                startAllFilePermissionSetting(context)
                            })
                        alertDialog?.show()
                    }, onYesBtnClicked = {
                        FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog1_Allow_Clicked")
                        startAllFilePermissionSetting(context)
                    })
                // On deny the field is reassigned to the retry dialog, so onResume and
                // onDestroyView then act on that one.
                alertDialog?.show()

            }
        } else if (!PermissionManager.checkForPermission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                context
            )
        ) {
            // Same two-step flow as the branch above, but Allow launches the runtime permission
            // request instead of opening a settings screen.
            alertDialog = DialogManager.storagePermissionDialog(context,
                getString(R.string.allowAccessToFiles),
                noBtnClicked = {
                    FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog1_Deny_Clicked")
                    alertDialog =
                        DialogManager.storagePermissionRetryDialog(context, noBtnClicked = {
                            FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog2_Deny_Clicked")
                            activity?.finish()
                        }, onYesBtnClicked = {
                            FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog2_Allow_Clicked")
                            askForPermission()
                        })
                    alertDialog?.show()
                }, onYesBtnClicked = {
                    FireBaseEventManager.logEvent(eventName = "Storage_Permission_Dialog1_Allow_Clicked")
                    askForPermission()
                })
            alertDialog?.show()
        }
    }

    fun onClickEvent(context: Context) {
        binding.letGoContBtn.safeClick {
            // Popping up to and including letGoFragment removes this screen from the back stack,
            // so Back from the next screen does not come back here.
            findNavController().navigate(
                R.id.nav_sendorreceiveselection, null,
                navOptions { popUpTo(R.id.letGoFragment) { inclusive = true } })
        }
    }

    fun askForPermission() {
        // After a permanent denial, the result opens the app settings screen
        askForStoragePermission.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps a dialog from outliving the view it was shown over.
        alertDialog?.dismiss()
    }


    fun startAllFilePermissionSetting(context: Context) {
        // The intent for this package's own all-files access page is tried first. If starting it
        // throws, for example because no activity handles that action, the general all-files
        // access list is opened instead. When no activity is attached, neither intent is started.
        try {
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
            activity?.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            activity?.startActivity(intent)
        }
    }
}
