/*
 * A Robolectric shadow of WifiP2pManager that PairingTest installs through @Config. Each call
 * answers its listener at once, on the calling thread, from the companion object's fields. Those
 * fields are static and shared by every instance and test, so tests set them before they act and
 * reset them before each launch. Discovery and cancelling always succeed, peers come from peers,
 * and connect only records the target address.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiP2pManager

/**
 * A Wi-Fi Direct radio for tests: discovery succeeds and finds [peers], this device is "Pixel", a
 * connect is recorded in [connectedTo], and the connection is whatever the test puts in [connection].
 */
@Implements(WifiP2pManager::class)
class ShadowWifiDirect : ShadowWifiP2pManager() {
    @Implementation
    protected fun discoverPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        // Reports success without finding anything; peers are only handed out through
        // requestPeers.
        listener?.onSuccess()
    }

    @Implementation
    protected fun stopPeerDiscovery(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        listener?.onSuccess()
    }

    @Implementation
    protected fun cancelConnect(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        listener?.onSuccess()
    }

    @Implementation
    protected fun requestPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.PeerListListener) {
        // Hands out a copy of the current peers, so a later change to peers affects only later
        // calls.
        listener.onPeersAvailable(WifiP2pDeviceList(ArrayList(peers)))
    }

    @Implementation
    override fun connect(channel: WifiP2pManager.Channel, config: WifiP2pConfig, listener: WifiP2pManager.ActionListener?) {
        // Records the address and reports success; no connection is actually made.
        connectedTo = config.deviceAddress
        listener?.onSuccess()
    }

    @Implementation
    protected fun requestDeviceInfo(channel: WifiP2pManager.Channel, listener: WifiP2pManager.DeviceInfoListener) {
        // The same name and address are given to this device on every call.
        listener.onDeviceInfoAvailable(WifiP2pDevice().apply { deviceName = "Pixel"; deviceAddress = "02:00:00:00:00:01" })
    }

    @Implementation
    override fun requestConnectionInfo(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ConnectionInfoListener) {
        // Returns whatever connection holds now, so a test sets it and then sends the
        // connection-changed broadcast.
        listener.onConnectionInfoAvailable(connection)
    }

    companion object {
        /**
         * By default a WifiP2pInfo with no group formed.
         */
        var connection = WifiP2pInfo()

        /** The phones that discovery finds nearby, and the address last connected to. */
        var peers = listOf<WifiP2pDevice>()
        var connectedTo: String? = null
    }
}
