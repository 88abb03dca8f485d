/*
 * Finds the device's address on the active network from the ConnectivityManager link properties
 * and returns it as text, or an empty string when nothing fits. Only SocketException is caught
 * here, so any other exception reaches the caller.
 */
package com.example.smartswitch.utill.extensionfunction

import android.app.Application
import android.net.ConnectivityManager
import java.net.SocketException

fun Application.getWifiIpAddress(): String {
    try {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager?.activeNetwork
        val linkProperties = connectivityManager?.getLinkProperties(activeNetwork)

        linkProperties?.linkAddresses?.forEach { linkAddress ->
            val inetAddress = linkAddress.address

            // Skips link-local addresses; the first other address, IPv4 or IPv6, is returned
            // without the leading slash of InetAddress.toString().
            if (!inetAddress.isLinkLocalAddress) {
                return inetAddress.toString().replace("/","")
            }
        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
    }
    // An empty string means no active network or no usable address.
    return ""
}
