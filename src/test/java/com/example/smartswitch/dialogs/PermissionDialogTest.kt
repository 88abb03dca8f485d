/*
 * Drives the sender's permission sheet and the contacts tab to check how a denied READ_CONTACTS
 * request is handled. openSenderSheet starts home and taps Send without the permission,
 * denyRequestOf answers the request a tap made with a denial, and startedActions drains the
 * activities started since its last call. Whether the app sends the user to the app details
 * settings depends on the rationale flag set on the package manager before each denial. With the
 * flag set, the system can still ask; without it, only settings can grant the permission.
 */
package com.example.smartswitch.dialogs

import android.Manifest.permission.READ_CONTACTS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import android.view.View
import com.example.smartswitch.CloseActivities
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contacts permission asked for on the sender's side, as the system answers a denial. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    /** Home, then Send without the contacts permission: the sender's permission sheet. */
    private fun openSenderSheet(): Pair<MainActivity, View> {
        storeSettings(privacyAccepted = true)
        val activity = launchMainActivity().get()
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        idleFor(1)
        assertEquals(R.id.permissionDialogForSender, activity.navController.currentDestination?.id)
        // The sheet is the last child fragment of the activity's first fragment. requireView gives
        // its root, where the buttons are found.
        return activity to activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last().requireView()
    }

    /** The actions of the activities started since the last look: the permission request among them. */
    private fun startedActions(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()

    /** The request that a tap made, denied as the user or the system would. */
    private fun denyRequestOf(activity: MainActivity, tap: () -> Unit) {
        // Comparing this with the request after the tap, by identity, shows that the tap made a
        // new request rather than an old one being read again.
        val before = shadowOf(activity).lastRequestedPermission
        tap()
        val request = shadowOf(activity).lastRequestedPermission
        assertNotSame(before, request)
        assertTrue(READ_CONTACTS in request.requestedPermissions)
        // Every requested permission is answered denied, with the result array sized to match.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_DENIED })
    }

    @Test
    fun afterADenialTheSystemAsksAgainAndAfterAPermanentOneSettingsOpen() {
        val (activity, sheet) = openSenderSheet()
        // Denied once: the rationale is due, and the system still shows its request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_CONTACTS, true)
        denyRequestOf(activity) { sheet.findViewById<View>(R.id.btnGrant2).performClick() }
        // startedActions drains the started activities here, so the later check sees only those
        // started after the second denial.
        assertFalse(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions(activity))

        // Denied for good: no rationale, the system denies at once, and only settings can grant it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_CONTACTS, false)
        idleFor(1)
        denyRequestOf(activity) { sheet.findViewById<View>(R.id.btnGrant2).performClick() }
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions(activity))
    }

    @Test
    fun theContactsTabSendsAPermanentDenialToSettings() {
        val (activity, sheet) = openSenderSheet()
        sheet.findViewById<View>(R.id.btnNext).performClick()
        idleFor(2)
        val tabs = activity.findViewById<TabLayout>(R.id.dataSelectionTabLayout)
        // The data selection screen builds its six tabs after startup work, so the tab count is
        // polled for.
        assertTrue(waitUntil { (tabs?.tabCount ?: 0) == 6 })
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(R.string.contacts) }.select()
        idleFor(2)

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_CONTACTS, false)
        // assertTrue inside the tap makes sure the grant text was found and clicked before the
        // request is read.
        denyRequestOf(activity) { assertTrue(tapComposeText(activity.window.decorView, activity.getString(R.string.grantPermission))) }
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions(activity))
    }
}
