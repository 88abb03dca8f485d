/*
 * Robolectric tests of the More tab, opened by selecting its item in the bottom navigation. One
 * test taps the privacy, share, how-to and support rows and checks the intents started, read in
 * order through the shadow activity's nextStartedActivity. It also opens and closes the help sheet
 * through the nav controller. The other stores purchases before launch and checks that the premium
 * card hides once one is held.
 */
package com.example.smartswitch.ui.more

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.content.Intent
import android.view.View
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private fun openMore(heldPurchases: List<String> = emptyList()): MainActivity {
        // Purchases are stored before launch, so the activity finds them when it starts.
        storeSettings(privacyAccepted = true, heldPurchases = heldPurchases)
        val activity = launchMainActivity().get()
        activity.binding.bottomNav.selectedItemId = R.id.moreFragmetn
        idleFor(1)
        return activity
    }

    @Test
    fun moreSharesOpensLinksAndTheHelpSheetWithSupport() {
        val activity = openMore()
        activity.findViewById<View>(R.id.privacyPolicyView)!!.performClick()
        // nextStartedActivity removes and returns the oldest intent not yet read, so each check
        // sees the intent of the click just before it.
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, privacy.action)
        // The privacy link is a chooser that wraps an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, (privacy.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)
        idleFor(1)
        activity.findViewById<View>(R.id.shareView)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        idleFor(1)

        activity.findViewById<View>(R.id.howToUserVIew)!!.performClick()
        idleFor(1)
        assertEquals(R.id.helpBottomFragmen, activity.navController.currentDestination?.id)
        // The help sheet is the last child fragment; its buttons are found in its own view.
        val sheet = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
        sheet.requireView().findViewById<View>(R.id.helpContactSupportBtn).performClick()
        // Contact support starts an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        idleFor(1)
        sheet.requireView().findViewById<View>(R.id.closeBtn).performClick()
        idleFor(1)
        // Closing the sheet returns to the More screen.
        assertEquals(R.id.moreFragmetn, activity.navController.currentDestination?.id)
    }

    @Test
    fun premiumCardShowsUntilAPurchaseIsStored() {
        // With no stored purchase the premium card is shown.
        assertEquals(View.VISIBLE, openMore().findViewById<View>(R.id.MorePreMainCard)!!.visibility)
        val paid = openMore(heldPurchases = listOf("paid-1"))
        // The card hides only after the stored purchase is read, so the test waits for it.
        assertTrue(waitUntil { paid.findViewById<View>(R.id.MorePreMainCard)!!.visibility == View.GONE })
    }
}
