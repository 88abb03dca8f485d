/*
 * Calls the fragment view model's sumAllFilesSize with the main activity's view model and context,
 * only when the flag is true and that view model exists.
 */
package com.example.smartswitch.features.phoneclone

import android.content.Context
import androidx.compose.runtime.State
import com.example.smartswitch.utill.extensionfunction.getMainActivity

fun PhoneCloneFragment.sumAllFilesSizeWhenReady(mainActivityDone: State<Boolean>?,context:Context) {
    if (mainActivityDone?.value == true) {
        val mainActivityViewModel =
            getMainActivity()?.mainActivityViewModel

        mainActivityViewModel?.let {
            viewModel.sumAllFilesSize(it,context)
        }
    }
}
