/*
 * Supplies the block run when billing setup fails, which shows a short generic error toast and
 * then pops this screen off the navigation back stack.
 */
package com.example.smartswitch.ui.premium

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows billing setup failure and closes this screen.
 */
private fun PremiumScreen.showSetupFailure() {
    Toast.makeText(
        requireContext(),
        getString(R.string.someThingWentWrong),
        Toast.LENGTH_SHORT
    ).show()

    findNavController().popBackStack()
}

/**
 * Each read of this getter builds a new suspend lambda that only forwards to the private helper.
 */
internal val PremiumScreen.setupFailedBlock: suspend CoroutineScope.() -> Unit
    get() = { showSetupFailure() }
