/*
 * Keeps the discovered Wi-Fi P2P peers in a Compose state list, so composables that read it
 * recompose when it changes.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

class MakeOrScanBarCodeViewModel : ViewModel() {
    val availableDevices = mutableStateListOf<WifiP2pDevice>()
}
