/*
 * Once the main activity reports done, asks the fragment's viewModel to sum all file sizes using
 * the main activity's view model.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.runtime.State
import com.example.smartswitch.utill.extensionfunction.getMainActivity

fun CleanUpMainFragment.sumFilesWhenMainActivityDone(mainActivityDone: State<Boolean>?) {
    // A null state or a false value skips the summing.
    if (mainActivityDone?.value == true) {
        getMainActivity()?.mainActivityViewModel?.let { viewModel.sumAllFilesSize(it) }
    }
}
