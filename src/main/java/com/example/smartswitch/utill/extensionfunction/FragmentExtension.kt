/*
 * Fragment helpers: reading the active network address, casting to the parent fragments and to
 * MainActivity that host these screens, and opening outside screens (this app's settings page or
 * an email app). The casts assume a fixed nesting of fragments, and calling them from another host
 * throws ClassCastException. The settings helper does nothing without an activity, while
 * openContactSupport uses the fragment's own startActivity, which needs the fragment attached.
 */
package com.example.smartswitch.utill.extensionfunction

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedDataMainFragment
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionFragment
import java.net.SocketException

/**
 * Returns the first non-link-local address of the active network, or "" when there is no context,
 * network or such address.
 */
fun Fragment.getWifiIpAddress(): String {
    try {
        // With no context every step yields null and the function falls through to "".
        val wifiManager = context?.getSystemService(ConnectivityManager::class.java)
        val wifiNetwork = wifiManager?.activeNetwork
        val wifiProperties = wifiManager?.getLinkProperties(wifiNetwork)

        wifiProperties?.linkAddresses?.forEach { linkAddress ->
            val address = linkAddress.address
            if (!address.isLinkLocalAddress) {
                return address.toString().replace("/","")
            }
        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
    }
    return ""
}

/**
 * Precondition: the parent is a DataSelectionFragment; a missing or different parent throws on the
 * cast.
 */
fun Fragment.dataSelectionFragment(): DataSelectionFragment {
    return this.parentFragment as DataSelectionFragment
}
/**
 * Same precondition as dataSelectionFragment, with ShowSelectedDataMainFragment as the required
 * parent.
 */
fun Fragment.showDataSelectionFragment(): ShowSelectedDataMainFragment {
    return this.parentFragment as ShowSelectedDataMainFragment
}
/**
 * Opens this app's details page in system settings, where a denied permission can be granted. The
 * toast then tells the user what to allow. With no activity, both the page and the toast are
 * skipped.
 */
fun Fragment.navigateToSettingScreen() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity?.packageName, null)
    )
    activity?.startActivity(intent)
    val text = getString(R.string.allowPermissionFromSettings)
    activity?.let { it ->
        Toast.makeText(it, text, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.openContactSupport() {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a mailto: URI limits handlers to email apps; with none installed the
            // catch shows a toast.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.phoneCloneContactSupport))
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context?.let {
            Toast.makeText(it, getString(R.string.noEmailClient), Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * null when detached; a host of another activity type throws on the cast.
 */
val Fragment.mainActivity: MainActivity?
    get() = activity as MainActivity?

@JvmName("findMainActivity")
fun Fragment.getMainActivity(): MainActivity? = mainActivity
