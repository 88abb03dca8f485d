/*
 * Robolectric tests drive the transfer screens by writing directly into the bound service's sender
 * and receiver state flows, then waiting for MainActivity's navigation to follow. A transferring
 * state opens the progress screen, whose percentage text comes from the two numbers in the state.
 * A completed state leads to the success screen, whose Home button goes back to send-or-receive
 * selection. A failed state opens the fail sheet and hides the bottom navigation.
 */
package com.example.smartswitch.ui

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.view.View
import android.widget.TextView
import com.example.smartswitch.R
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.services.SendOrReceiveService.TransferStateModel
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferScreensTest {
    @get:Rule
    val closeActivities = CloseActivities()

    @Test
    fun senderProgressThenSuccessThenHome() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        // The service is bound by the time launch returns; the !! fails the test otherwise.
        val service = activity.mService!!
        // With 4096 and 1024 in the state, the screen shows 1024 / 4096 = 25 %, written as "25 %"
        // with a space.
        service.currentSenderTransferState.value = TransferStateModel(TransferState.TRANSFERRING.state, 4096, 1024)
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.senderTrasferringStateShowFragment })
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.tvTotalPercentage)?.text.toString() == "25 %" })

        service.currentSenderTransferState.value = TransferStateModel(TransferState.TRANSFER_COMPLETED.state)
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.sendOrReceiveSuccess })
        service.currentSenderTransferState.value = null
        idleFor(1)
        // The success screen is the last child fragment of the activity's first fragment; its Home
        // button is looked up in that fragment's own view.
        activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
            .requireView().findViewById<View>(R.id.btnHome).performClick()
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.nav_sendorreceiveselection })
    }

    @Test
    fun receiverFailureOpensTheFailSheet() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        val service = activity.mService!!
        // The state's numbers 100 and 10 put the receiver at 10 %; only the destination is checked
        // here.
        service.currentReceiverTransferState.value = TransferStateModel(TransferState.TRANSFERRING.state, 100, 10)
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.receiverRecSateShowFragment })
        service.currentReceiverTransferState.value = TransferStateModel(TransferState.TRANSFER_FAILED.state)
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.sendOrReceiveFailFragment })
        // The fail sheet hides the bottom navigation.
        assertEquals(View.GONE, activity.binding.bottomNav.visibility)
    }
}
