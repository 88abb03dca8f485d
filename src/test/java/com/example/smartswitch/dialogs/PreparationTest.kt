/*
 * Walks the transfer preparation checklist through the main activity under Robolectric, with
 * ShadowWifiDirect standing in for the Wi-Fi Direct classes. The single test starts with Wi-Fi off
 * and no permissions granted. It checks that Next keeps the sheet on its destination while
 * anything is missing. It then grants the permissions, turns on Wi-Fi and GPS, re-runs the sheet's
 * onResume, and expects Next to move on to the barcode screen.
 */
package com.example.smartswitch.dialogs

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.Manifest
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.View
import com.example.smartswitch.R
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.ui.makeorscanbarcode.ShadowWifiDirect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWifiDirect::class])
class PreparationTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun checklistHoldsNextUntilPermissionsWifiAndLocationAreReady() {
        storeSettings(privacyAccepted = true)
        // Wi-Fi is switched off before launch, so the turn-on-Wi-Fi row starts out visible.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        val activity = launchMainActivity().get()
        // The deep link opens the preparation sheet with its trailing path segment set to true.
        activity.navController.navigate(Uri.parse("https://preparefordtransferring/true"))
        idleFor(1)
        // The sheet is found as the last child fragment of the first top-level fragment, so this
        // relies on the sheet being added after any other children of that host.
        val sheet = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last().requireView()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.grantLocationPermissionGrantBtn).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.turnOnWifiGrantBtn).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btnOverly).visibility)
        // Next is pressed while location, Wi-Fi and btnOverly are all still pending, so the
        // destination below must stay on the preparation sheet.
        sheet.findViewById<View>(R.id.btnNext).performClick()
        idleFor(1)
        assertEquals(R.id.transferringPreparation, activity.navController.currentDestination?.id)

        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS
        )
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Changing shadow state raises no event, so onResume is called by hand to make the sheet
        // check permissions, Wi-Fi and location again before btnOverly is read.
        activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last().onResume()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnOverly).visibility)
        sheet.findViewById<View>(R.id.btnNext).performClick()
        idleFor(2)
        assertEquals(R.id.nav_makeorscanbarcode, activity.navController.currentDestination?.id)
    }
}
