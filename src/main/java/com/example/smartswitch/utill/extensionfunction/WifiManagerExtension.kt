/*
 * Wraps WifiP2pManager's callback calls as suspend functions. Each one suspends through
 * suspendCoroutine, makes a single framework request on the caller's Channel, and resumes once
 * from the listener or callback the framework invokes. The group calls first read the current
 * group through requestGroupInfo and act only on what it reports, so creating or removing a group
 * depends on whether this device already owns one. Discovery, connect, group creation and group
 * removal throw a Throwable with a fixed message when they fail. Cancel and stop-discovery always
 * return normally. suspendCoroutine has no timeout and does not react to cancellation, so each
 * call waits until the framework answers.
 */
package com.example.smartswitch.utill.extensionfunction

import android.content.Context
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Only a group this device owns is removed. With no group, or when this device is a client, it
 * resumes at once without touching the connection.
 */
suspend fun WifiP2pManager.removeGroupIfExist(channel: WifiP2pManager.Channel) =
    suspendCoroutine<Unit> { cont ->
        this.requestGroupInfo(channel) { groupInfo ->
            if (groupInfo != null && groupInfo.isGroupOwner) {
                this.removeGroup(channel, object : WifiP2pManager.ActionListener {
                    override fun onSuccess() {
                        cont.resume(Unit)
                    }

                    // The platform failure reason code is dropped; callers only get the fixed
                    // message.
                    override fun onFailure(reason: Int) {
                        cont.resumeWithException(Throwable("Unable to cancel group"))
                    }

                })
            } else {
                cont.resume(Unit)
            }

        }
    }

/**
 * Withdraws a pending connect request on the channel. Success and failure log different messages,
 * but both resume with Unit.
 */
suspend fun WifiP2pManager.cancelConnectionRequest(channel: WifiP2pManager.Channel) =
    suspendCoroutine<Unit> { cont ->
        this.cancelConnect(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                cont.resume(Unit)
                Log.d("connectioncancelation","success")
            }

            // A failed cancel still resumes normally, so callers never see an error from this
            // call.
            override fun onFailure(reason: Int) {
                cont.resume(Unit)
                Log.d("connectioncancelation","fail")
            }

        })
    }


suspend fun WifiP2pManager.mCreateGroup(channel: WifiP2pManager.Channel) =
    suspendCoroutine<Unit> { cont ->
        this.requestGroupInfo(channel) { groupInfo ->
            if (groupInfo != null && groupInfo.isGroupOwner) {
                // An existing owned group is reused, so calling this twice does not create a
                // second group.
                cont.resume(Unit)
            } else {
                // Also reached when this device is a client in another device's group, since only
                // owning a group counts as having one here.
                this.createGroup(channel, object : WifiP2pManager.ActionListener {
                    override fun onSuccess() {
                        cont.resume(Unit)
                    }

                    override fun onFailure(reason: Int) {
                        cont.resumeWithException(Throwable("Unable to create group"))
                    }

                })
            }
        }
    }

/**
 * Resumes with the framework's current peer list. mDiscoverPeer starts the scan that fills this
 * list.
 */
suspend fun WifiP2pManager.getAvailablePeer(channel: WifiP2pManager.Channel): List<WifiP2pDevice> =
    suspendCoroutine { cont ->
        this.requestPeers(channel) {
            // The peers are copied into a new list at callback time, so later peer changes do not
            // show in the result.
            cont.resume(it.deviceList.toList())
        }
    }

suspend fun WifiP2pManager.mStopDiscoveryPeer(channel: WifiP2pManager.Channel) =
    suspendCoroutine<Unit> { cont ->
        this.stopPeerDiscovery(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                cont.resume(Unit)
            }

            // A failed stop is ignored and resumes normally, unlike discovery and connect, which
            // throw.
            override fun onFailure(reason: Int) {
               cont.resume(Unit)
            }

        })
    }

/**
 * onSuccess only reports that the framework accepted the scan request, not that any peer was
 * found. Peers are read afterwards through getAvailablePeer.
 */
suspend fun WifiP2pManager.mDiscoverPeer(channel: WifiP2pManager.Channel) =
    suspendCoroutine<Unit> { cont ->
        this.discoverPeers(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                cont.resume(Unit)
            }

            override fun onFailure(reason: Int) {
                cont.resumeWithException(Throwable("Unable to discover Peers"))
            }

        })
    }

/**
 * Resumes once the framework accepts the connect request for config. The group may not be formed
 * yet; checkIfDeviceIsConnectedOrNot or mRequestConnectionInfo can show whether it is.
 */
suspend fun WifiP2pManager.mConnectToGroup(channel: WifiP2pManager.Channel, config: WifiP2pConfig) =
    suspendCoroutine<Unit> { cont ->
        this.connect(channel, config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                cont.resume(Unit)
            }

            override fun onFailure(reason: Int) {
                cont.resumeWithException(Throwable("Unable to connect with peer"))
            }

        })
    }

/**
 * On Android 10 and later, resumes with this device's Wi-Fi Direct name, or throws when the
 * framework returns no device.
 */
suspend fun WifiP2pManager.mRequestDeviceName(channel: WifiP2pManager.Channel) =
    suspendCoroutine<String> { cont ->
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            this.requestDeviceInfo(channel) {
                if (it != null) {
                    cont.resume(it.deviceName)
                } else {
                    cont.resumeWithException(Throwable("Unable to get device name"))
                }
            }
        }else{
            // Below Android 10 (API 29), requestDeviceInfo is unavailable, so an empty name is
            // returned instead of failing.
            cont.resume("")
        }
    }

/**
 * Like mRequestDeviceName, but gives the whole device and never throws: a null from the framework
 * is passed through as null.
 */
suspend fun WifiP2pManager.mRequestDeviceInfo(channel: WifiP2pManager.Channel)=
    suspendCoroutine <WifiP2pDevice?>{cont->
        // Below Android 10 (API 29), requestDeviceInfo is unavailable, so no device is returned.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            this.requestDeviceInfo(channel){
                cont.resume(it)
            }
        }else{
            cont.resume(null)
        }
    }

// Null while no group exists.
suspend fun WifiP2pManager.mRequestGroupInfo(channel: WifiP2pManager.Channel)=
    suspendCoroutine<WifiP2pGroup?> { cont->
        this.requestGroupInfo(channel){
            cont.resume(it)
        }
    }

/**
 * Resumes with the framework's connection info as given. Its isGroupOwner and groupOwnerAddress
 * tell the roles that checkIfDeviceIsConnectedOrNot does not.
 */
suspend fun WifiP2pManager.mRequestConnectionInfo(channel: WifiP2pManager.Channel)=
    suspendCoroutine <WifiP2pInfo>{cont->
        this.requestConnectionInfo(channel){
            cont.resume(it)
        }
    }


suspend fun WifiP2pManager.checkIfDeviceIsConnectedOrNot(channel: WifiP2pManager.Channel)=
    suspendCoroutine <Boolean>{cont->
        this.requestConnectionInfo(channel){
            Log.d("isDeviceConnected",it.groupFormed.toString())
            // groupFormed is true for both group owner and client, so this does not tell which
            // role the device has.
            cont.resume(it.groupFormed)
        }
    }

/**
 * Reads the MAC address of the Wi-Fi connection through WifiManager rather than WifiP2pManager, so
 * it needs no channel and does not suspend.
 */
fun getDeviceAddress(context: Context): String?{
    val wifiManager=context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    // Returns null while Wi-Fi is off, without reading connection info.
    return if(wifiManager.isWifiEnabled){
        // The safe call gives null when connectionInfo is null.
        wifiManager.connectionInfo?.macAddress
    }else{
        null
    }

}
