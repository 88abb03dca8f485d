/*
 * Checks how MainActivity starts and what its first screens do in the Robolectric host. The tests
 * cover the privacy screen on first run and its skipping afterwards, the bottom bar and exit
 * dialog, the ad and subscription paths, the storage-access dialog, the image preload and the home
 * storage card. Each test seeds settings with storeSettings before launchMainActivity, since the
 * stored privacy flag and held purchases decide where the activity starts and whether ads load.
 * Work the app finishes on other threads is polled for with waitUntil, while fragment changes only
 * need idleFor to run the main looper.
 */
package com.example.smartswitch

import org.junit.Rule
import android.view.View
import android.widget.TextView
import com.example.smartswitch.utill.datastore.DataStore
import com.android.billingclient.api.PlayStore
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunAgreeStoresTheFlagAndOpensHome() {
        storeSettings(privacyAccepted = false)
        val activity = launchMainActivity().get()
        assertEquals(R.id.privacyPolicyFragment, activity.navController.currentDestination?.id)
        // mService is set because launchMainActivity registers the transfer service's binder for
        // binding.
        assertNotNull(activity.mService)
        // Tapping continue stores the accepted flag, which the last assertion reads back from
        // DataStore.
        activity.findViewById<View>(R.id.letGoContBtn)!!.performClick()
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.nav_sendorreceiveselection })
        assertTrue(runBlocking { DataStore.getBoolean(app, DataStore.ISPRIVACYACCEPTED, false).first() })
    }

    @Test
    fun laterStartsSkipThePrivacyScreen() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        assertEquals(R.id.nav_sendorreceiveselection, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.binding.bottomNav.visibility)
    }

    @Test
    fun bottomBarSwitchesTabsAndBackOnHomeAsksBeforeLeaving() {
        storeSettings(privacyAccepted = true)
        val controller = launchMainActivity()
        val activity = controller.get()
        // Setting the selected item goes through the bottom bar's listener, as a tap would.
        // idleFor lets the fragment transaction run.
        activity.binding.bottomNav.selectedItemId = R.id.moreFragmetn
        idleFor(1)
        assertEquals(R.id.moreFragmetn, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.binding.bottomNav.visibility)
        activity.binding.bottomNav.selectedItemId = R.id.menu_history
        idleFor(1)
        assertEquals(R.id.historyFragment2, activity.navController.currentDestination?.id)
        activity.binding.bottomNav.selectedItemId = R.id.nav_sendorreceiveselection
        idleFor(1)
        assertEquals(R.id.nav_sendorreceiveselection, activity.navController.currentDestination?.id)

        // On home, Back shows the exit dialog instead of leaving: No closes the dialog and keeps
        // the activity, while Yes finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idleFor(1)
        assertTrue(activity.exitDialog!!.isShowing)
        activity.exitDialogBinding!!.confirmDialogNoBtn.performClick()
        assertFalse(activity.exitDialog!!.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.exitDialogBinding!!.confirmDialogYesBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidUserGetsAdsAfterTheConsentAndPurchaseChecks() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        // adManager stays null until the consent and purchase checks end, so it is polled for.
        assertTrue(waitUntil { activity.adManager != null })
    }

    @Test
    fun heldSubscriptionIsAcknowledgedStoredAndStartsAdFree() {
        // With the token paid-1 held in PlayStore's list, the app acknowledges the purchase and
        // stores its token as the ad-free token.
        storeSettings(privacyAccepted = true, heldPurchases = listOf("paid-1"))
        val activity = launchMainActivity().get()
        assertTrue(waitUntil { runBlocking { DataStore.getString(activity, DataStore.AD_FREE_PRODUCT_TOKEN, "").first() } == "paid-1" })
        assertTrue(PlayStore.purchases.single().isAcknowledged)
        // Three seconds of looper time give any ad setup the chance to run before adManager is
        // checked.
        idleFor(3)
        assertNull(activity.adManager)
        // Without ads, a step that waits on an interstitial goes on at once.
        var wentOn = false
        activity.showInterstitialAd { wentOn = true }
        assertTrue(wentOn)
    }

    @Test
    fun homeAsksForStorageAccessBeforeLoadingData() {
        storeSettings(privacyAccepted = true)
        // With the all-files app op ignored, home shows its access dialog and neither loads data
        // nor creates the billing client.
        val activity = launchMainActivity(allFilesAccess = false).get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.mainActivityViewModel.done.value)
        assertNull(activity.billingClient)
    }

    @Test
    fun preloadPublishesTheDeviceImages() {
        // The activity is launched only for the host setup that launchMainActivity makes; the view
        // model under test is a separate instance.
        launchMainActivity(allFilesAccess = true).get()
        val path = "/sdcard/DCIM/Camera/a.jpg"
        FakeMediaStore.install(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to listOf(
                mapOf(MediaStore.Images.Media.DATA to path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera")
            )
        )
        val viewModel = MainActivityViewModel()
        val published = mutableListOf<List<String>>()
        // The immediate Main dispatcher records each published list in order. The collector is
        // cancelled before the assertion.
        val collector = GlobalScope.launch(Dispatchers.Main.immediate) {
            viewModel.imageList.collect { list -> published += list.map { it.path } }
        }
        viewModel.getAllData(app)
        // Two lists are expected: the empty one the flow starts with, then the loaded one. The
        // wait's result is not checked, so a timeout shows up in the assertion below.
        waitUntil { viewModel.done.value && published.size == 2 }
        collector.cancel()
        assertEquals(listOf(emptyList(), listOf(path)), published)
    }

    @Test
    fun homeShowsTheStorageCardAndAsksForMissingPermissions() {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        val total = activity.findViewById<TextView>(R.id.tvTotalStorage)!!
        // The storage text is filled in after startup, so it is polled for until it starts with
        // "Total: ".
        assertTrue(waitUntil { total.text.startsWith("Total: ") })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.freeStoragePercentageMainCons)!!.visibility)

        activity.findViewById<View>(R.id.btnReceive)!!.performClick()
        idleFor(1)
        assertEquals(R.id.permissionDialogForReceiver, activity.navController.currentDestination?.id)
        // popBackStack returns to home so that Send can be tapped.
        activity.navController.popBackStack()
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        idleFor(1)
        assertEquals(R.id.permissionDialogForSender, activity.navController.currentDestination?.id)
    }
}
