/*
 * Turns a per-device key function into a key lookup by position in a fixed device list.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

class ItemKeyLambda(private val key: (WifiP2pDevice) -> Any, private val items: List<WifiP2pDevice>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
