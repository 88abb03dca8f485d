/*
 * Decides whether a transfer can start by checking runtime permissions and device radio state. The
 * readiness check chains the permission check with the Wi-Fi, GPS and hotspot helpers, stopping at
 * the first false term.
 */
package com.example.smartswitch.utill.manager.PermissionManager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.example.smartswitch.utill.manager.isGpsOn
import com.example.smartswitch.utill.manager.isMobileHotspotEnabled
import com.example.smartswitch.utill.manager.isWifiEnabled

object PermissionManager {

    fun checkForPermission(permission: String, context: Context): Boolean {
        // Returns true only for an outright grant.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below API 33 (Tiramisu) the nearby-Wi-Fi and notification terms count as true. A device with
     * Wi-Fi and GPS on but hotspot enabled still returns false.
     */
    fun areWeReadyForTransferring(context: Context) = with(context) { (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                checkForPermission(
                    Manifest.permission.NEARBY_WIFI_DEVICES,
                    this
                )
            else true) &&

            checkForPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                this
            ) &&

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                checkForPermission(Manifest.permission.POST_NOTIFICATIONS, this)
            else true) &&

            isWifiEnabled(this) &&
            isGpsOn(this) &&
            !isMobileHotspotEnabled(this) }
}
