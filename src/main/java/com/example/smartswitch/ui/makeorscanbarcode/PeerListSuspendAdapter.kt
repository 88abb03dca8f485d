package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

// Wraps a plain peer-list callback so it can be used where a suspend function is expected.
internal class PeerListSuspendAdapter(
    private val receiver : (List<WifiP2pDevice>)->Unit
) {
    /**
     * This never suspends; the receiver runs straight away on the caller's coroutine.
     */
    suspend operator fun invoke(p2pDevices: List<WifiP2pDevice>){
        receiver(p2pDevices)
    }
}
