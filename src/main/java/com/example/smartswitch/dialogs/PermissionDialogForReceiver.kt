/*
 * Bottom-sheet dialog that asks for contacts and camera permissions and then navigates on through
 * deep links. Grant buttons start the two permission launchers, and both their result callbacks
 * and onResume call setData, which swaps each granted permission's button for a done mark. The
 * Next button requires camera permission, then picks a destination depending on
 * PermissionManager.areWeReadyForTransferring. The launchers are registered in property
 * initializers, so they exist before the fragment is created, as the Activity Result API requires.
 * The binding is set in onCreateView and read by every handler after it.
 */
package com.example.smartswitch.dialogs

import android.Manifest
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentPermissionDialogForReceiverBinding
import com.example.smartswitch.utill.extensionfunction.isExistInBackStack
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.navigateToSettingScreen
import com.example.smartswitch.utill.extensionfunction.inVisible
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PermissionDialogForReceiver : BottomSheetDialogFragment() {

    lateinit var binding: FragmentPermissionDialogForReceiverBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionDialogForReceiverBinding.inflate(inflater, container, false)
        // Handlers get the host activity as context; if the fragment has no activity here, no
        // click handlers are wired at all.
        activity?.let { onClickEvent(it) }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's frame is looked up only once the dialog shows, and clearing its background
        // lets the inflated layout's own background show through.
        dialog.setOnShowListener {
            (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout)
                .setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permissions granted in system settings while away appear as
        // done on return.
        activity?.let { setData(it) }
    }

    fun onClickEvent(context: Context) {

        binding.btnGrant2.safeClick {
            FireBaseEventManager.logEvent(
                null, "Receiver_Permission_Dialog_Contact_Grant_Button_Clicked"
            )
            // The permissions are requested each time; a permanent denial sends the user to the
            // settings screen from the result.
            askForContactPermission.launch(
                arrayOf(WRITE_CONTACTS, READ_CONTACTS)
            )
        }
        binding.btnGrant3.safeClick {
            FireBaseEventManager.logEvent(
                null, "Receiver_Permission_Dialog_Camera_Grant_Button_Clicked"
            )
            // The result goes to askForCameraPermission, which either refreshes the done marks or
            // opens settings.
            askForCameraPermission.launch(Manifest.permission.CAMERA)
        }
        binding.btnNext.safeClick {
            FireBaseEventManager.logEvent(
                null, "Receiver_Permission_Dialog_Next_Grant_Button_Clicked"
            )

            // Only camera permission gates the next step; contacts permission is not checked here.
            if (PermissionManager.checkForPermission(
                    permission = Manifest.permission.CAMERA, context = context
                )
            ) {
                // Example: when ready is true the makeorscanbarcode deep link opens with false;
                // when false the preparefordtransferring link opens instead.
                if (PermissionManager.areWeReadyForTransferring(context)) {
                    findNavController().navigateByUri(
                        Uri.parse("https://makeorscanbarcode/false")
                    )
                } else {
                    // The second argument to navigateByUri defaults to nav_sendorreceiveselection
                    // and becomes phoneCloneSendRecSelectionFragment only when that destination is
                    // already on the back stack.
                    var navigationId = R.id.nav_sendorreceiveselection
                    if (R.id.phoneCloneSendRecSelectionFragment.isExistInBackStack(findNavController())) {
                        navigationId = R.id.phoneCloneSendRecSelectionFragment
                    }

                    findNavController().navigateByUri(
                        Uri.parse("https://preparefordtransferring/false"),
                        navigationId
                    )
                }
            } else {
                // Without camera permission nothing navigates; the user sees a toast and the event
                // is logged.
                Toast.makeText(
                    context,
                    getString(R.string.needCameraPerForScanning),
                    Toast.LENGTH_SHORT
                ).show()
                FireBaseEventManager.logEvent(
                    null, "Receiver_Permission_Dialog_NeedCameraPermission_Message_Showed"
                )
            }

        }

    }

    /**
     * The result map is keyed by permission name; if READ_CONTACTS is absent or false, the
     * rationale check on WRITE_CONTACTS decides whether settings open.
     */
    var askForContactPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it[READ_CONTACTS] == true) {
                activity?.let { activity -> setData(activity) }
            } else if (!shouldShowRequestPermissionRationale(WRITE_CONTACTS)) {
                navigateToSettingScreen()
            }
        }

    var askForCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The Boolean result is whether CAMERA was granted.
            if (it) {
                activity?.let { activity -> setData(activity) }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // A permanent denial, with no rationale due, can only be lifted in settings.
                navigateToSettingScreen()
            }
        }

    /**
     * Only ever hides grant buttons and shows done marks, so repeated calls from onResume and both
     * launcher callbacks just repeat the same swap.
     */
    fun setData(context: Context) {

        if (PermissionManager.checkForPermission(
                permission = WRITE_CONTACTS, context = context
            )
        ) {
            binding.btnGrant2.inVisible()
            binding.imgDone2.visible()
        }
        if (PermissionManager.checkForPermission(
                permission = Manifest.permission.CAMERA, context = context
            )
        ) {
            binding.btnGrant3.inVisible()
            binding.imgDone3.visible()
        }
    }
}
