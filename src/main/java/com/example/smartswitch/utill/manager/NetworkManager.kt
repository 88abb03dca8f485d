/*
 * Top-level helpers that read radio and network state from system services. isGpsOn and
 * isWifiEnabled return false when their service is missing; isMobileHotspotEnabled reads a hidden
 * WifiManager method by reflection; isConnectedToInternet checks only that some network is active.
 */
package com.example.smartswitch.utill.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import java.lang.reflect.Method

fun isGpsOn(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
}

fun isWifiEnabled(context: Context): Boolean {
    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    return wifiManager?.isWifiEnabled == true
}

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
fun isMobileHotspotEnabled(context: Context): Boolean {
    // Unlike the other helpers, a missing service or a missing method throws here instead of
    // returning false, and the invoked result is read through its string form.
    val wifiManager = context.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    // Hidden API read via reflection; state 13 means the hotspot is enabled
    val method: Method = wifiManager.javaClass.getMethod("getWifiApState")
    method.isAccessible = true
    val actualState = method.invoke(wifiManager)
    println(actualState)
    return actualState.toString().toInt() == 13
}
/**
 * Only the presence of an active network is checked, not whether it reaches the internet; with no
 * network activeNetwork is null and the result is false.
 */
fun isConnectedToInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    return activeNetwork != null
}
