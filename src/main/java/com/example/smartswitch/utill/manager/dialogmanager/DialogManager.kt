/*
 * Builds the app's AlertDialogs from inflated layouts and connects their buttons to caller
 * callbacks. Each method returns the dialog without showing it, so the caller decides when to call
 * show(). Every dialog gets a transparent window background so the layout's own shape shows, and
 * every button click goes through safeClick. Several dialogs are made non-cancelable so the user
 * must answer with a button. Only the not-connected dialog logs Firebase events.
 */
package com.example.smartswitch.utill.manager.dialogmanager

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.databinding.ConfirmdialogviewBinding
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager

object DialogManager {

    /**
     * The checkbox state reaches the caller only through onStartScanBtnPressed. onDismiss fires on
     * back or outside-touch cancel and on the close icon, but not after Start Scan.
     */
    fun scanCodeDialog(
        context: Context,
        onDismiss: () -> Unit,
        onStartScanBtnPressed: (isCheckBoxSelected: Boolean) -> Unit
    ): androidx.appcompat.app.AlertDialog {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.scanqrcodedialogview, null)
        val btnStartScan: Button = view.findViewById(R.id.btnStartScan)
        val btnClose: ImageView = view.findViewById(R.id.btnClose)
        val checkBoxDoNotShow: CheckBox = view.findViewById(R.id.checkBoxDoNotShow)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The callback runs before dismiss() and gets the checkbox value read at click time.
        btnStartScan.safeClick {
            onStartScanBtnPressed(checkBoxDoNotShow.isChecked)
            dialog.dismiss()
        }

        // The cancel listener covers back press and outside touch only, because a plain dismiss()
        // does not trigger it.
        dialog.setOnCancelListener {
            onDismiss()
        }

        btnClose.safeClick {
            // dismiss() alone would skip the cancel listener, so onDismiss is called explicitly
            // here.
            dialog.dismiss()
            onDismiss()
        }

        dialog.setView(view)

        return dialog

    }

    /**
     * Only the yes button runs a callback. The no button and a back-press cancel just close the
     * dialog. With the default empty strings, both buttons show no label.
     */
    fun confirmationDialog(
        context: Context,
        description: String,
        positiveBtnText: String = "",
        negativeBtnText: String = "",
        onYesBtnClicked: () -> Unit
    ): androidx.appcompat.app.AlertDialog {

        // The dialog uses the mydialog theme, unlike the other builders here.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.mydialog).create()
        val binding = ConfirmdialogviewBinding.inflate(LayoutInflater.from(context))

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A full-width, content-height window combined with bottom gravity makes the dialog sit at
        // the bottom of the screen like a sheet.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        binding.confirmDialogDes.text = description
        binding.confirmDialogYesBtn.text = positiveBtnText
        binding.confirmDialogNoBtn.text = negativeBtnText
        binding.confirmDialogYesBtn.safeClick {
            onYesBtnClicked()
            dialog.dismiss()
        }

        binding.confirmDialogNoBtn.safeClick {
            dialog.dismiss()
        }

        dialog.setView(binding.root)

        return dialog

    }

    /**
     * Yes opens the system Wi-Fi settings screen and then closes the dialog. No only logs an event
     * and closes it.
     */
    fun makeNotWifiConnectedDialog(
        context: Context,
        mLifeCycleOwner: LifecycleOwner
    ): androidx.appcompat.app.AlertDialog {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.nointernetconnecteddialog, null)
        val yesBtn: TextView = view.findViewById(R.id.confirmDialogYesBtn)
        val noBtn: TextView = view.findViewById(R.id.confirmDialogNoBtn)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        yesBtn.safeClick {
            FireBaseEventManager.logEvent(eventName = "Not_Connected_With_Network_Dialog_Settings_Button_Clicked")

            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            context.startActivity(intent)
            dialog.dismiss()
        }

        noBtn.safeClick {
            FireBaseEventManager.logEvent(eventName = "Not_Connected_With_Network_Dialog_Cancel_Button_Clicked")
            dialog.dismiss()
        }

        dialog.setView(view)
        return dialog
    }

    /**
     * Non-cancelable and without buttons, so it stays up until the caller dismisses it.
     */
    fun waitDialog(context: Context): androidx.appcompat.app.AlertDialog {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.waitdailog, null)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(view)
        dialog.setCancelable(false)

        return dialog
    }

    /**
     * Back press and outside touch are disabled, so one of the two callbacks always runs when the
     * user closes the dialog. Each button dismisses first and then calls its callback, which may
     * open another dialog.
     */
    fun storagePermissionDialog(
        context: Context,
        message: String,
        noBtnClicked: () -> Unit,
        onYesBtnClicked: () -> Unit
    ): androidx.appcompat.app.AlertDialog {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.storagepermissiondialogview, null)
        val yesBtn: TextView = view.findViewById(R.id.confirmDialogYesBtn)
        val noBtn: TextView = view.findViewById(R.id.confirmDialogNoBtn)
        val permissionMessage: TextView = view.findViewById(R.id.permissionMessage)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        permissionMessage.text = message
        dialog.setCancelable(false)

        yesBtn.safeClick {
            dialog.dismiss()
            onYesBtnClicked()
        }

        noBtn.safeClick {
            dialog.dismiss()
            noBtnClicked()
        }
        dialog.setView(view)
        return dialog
    }

    /**
     * This variant takes no message text and shows a logo image. Its no button uses the id noBtn,
     * not confirmDialogNoBtn.
     */
    fun storagePermissionRetryDialog(
        context: Context,
        noBtnClicked: () -> Unit,
        onYesBtnClicked: () -> Unit
    ): androidx.appcompat.app.AlertDialog {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.storagepermissiondialog2, null)
        val yesBtn: TextView = view.findViewById(R.id.confirmDialogYesBtn)
        val logoImageView: ImageView = view.findViewById(R.id.imageView8)
        val noBtn: TextView = view.findViewById(R.id.noBtn)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        // The logo is loaded through Glide into the inflated ImageView when the dialog is built,
        // not when it is shown.
        Glide.with(context).load(R.drawable.dialogologo).into(logoImageView)

        // The button order matches the first storage dialog: dismiss first, then the callback.
        yesBtn.safeClick {
            dialog.dismiss()
            onYesBtnClicked()
        }

        noBtn.safeClick {
            dialog.dismiss()
            noBtnClicked()
        }

        dialog.setView(view)
        return dialog
    }

}
