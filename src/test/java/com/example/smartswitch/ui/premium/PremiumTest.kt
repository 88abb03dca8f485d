/*
 * Runs the premium screen under Robolectric against the billing stub, which lists its catalogue,
 * ends every purchase flow as cancelled and holds only the purchases a test puts there.
 * openPremium prepares settings, launches MainActivity and opens the screen. token reads back the
 * ad-free token the app saved. One test buys nothing and expects no change. The other starts with
 * a held purchase and expects premium to be granted.
 */
package com.example.smartswitch.ui.premium

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import com.android.billingclient.api.PlayStore
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.composeTexts
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val closeActivities = CloseActivities()

    /**
     * Settings are stored before launchMainActivity so the activity starts with them. The tap then
     * navigates, and idleFor(1) gives that work time to run before the caller checks anything.
     */
    private fun openPremium(heldPurchases: List<String> = emptyList()): MainActivity {
        storeSettings(privacyAccepted = true, heldPurchases = heldPurchases)
        val activity = launchMainActivity().get()
        activity.findViewById<android.view.View>(R.id.homePremiumBtn)!!.performClick()
        idleFor(1)
        return activity
    }

    /**
     * Blocks on the first value DataStore emits for the ad-free product token, with a default when
     * none was saved.
     */
    private fun token(activity: MainActivity) =
        runBlocking { DataStore.getString(activity, DataStore.AD_FREE_PRODUCT_TOKEN, "").first() }

    @Test
    fun storeOffersAreListedAndAPurchaseFlowEndsUnpaid() {
        val activity = openPremium()
        assertEquals(R.id.premiumScreen, activity.navController.currentDestination?.id)
        val screen = activity.window.decorView
        // These names and prices come from the stub's catalogue. waitUntil is needed because the
        // store answers through callbacks posted to the main looper.
        assertTrue(waitUntil { composeTexts(screen).containsAll(listOf("Monthly", "$4.99", "Weekly", "$1.99", "Billed every week")) })

        assertTrue(tapComposeText(screen, "Weekly"))
        idleFor(1)
        assertTrue(tapComposeText(screen, "Continue"))
        idleFor(1)
        // The stub answers every billing flow with USER_CANCELED. So the cancel toast, an
        // unchanged destination and no stored token are the expected outcome, and ads stay on.
        assertEquals(activity.getString(R.string.user_canceled), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.premiumScreen, activity.navController.currentDestination?.id)
        assertEquals("", token(activity))
        assertTrue(activity.adManager != null)
    }

    @Test
    fun heldSubscriptionIsGrantedOnThePremiumScreen() {
        val activity = openPremium(heldPurchases = listOf("paid-1"))
        // There is no tap here: a held purchase alone must make the screen grant premium and move
        // on to the send-or-receive selection.
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.nav_sendorreceiveselection })
        assertEquals(activity.getString(R.string.you_have_item_subscribed), ShadowToast.getTextOfLatestToast())
        assertEquals("paid-1", token(activity))
        // Only the stub's acknowledgePurchase sets isAcknowledged, so this proves the app
        // acknowledged the purchase it found.
        assertTrue(PlayStore.purchases.single().isAcknowledged)
    }
}
