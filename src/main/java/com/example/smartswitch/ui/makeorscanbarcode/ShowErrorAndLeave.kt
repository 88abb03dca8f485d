/*
 * Shows a short error toast, then pops the back stack to leave the current screen.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.example.smartswitch.R

fun MakeOrScanBarCode.showErrorAndLeave() {
    Toast.makeText(context, getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT).show()
    findNavController().popBackStack()
}
