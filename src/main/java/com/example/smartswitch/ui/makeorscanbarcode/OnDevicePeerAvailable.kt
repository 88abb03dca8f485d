/*
 * Replaces the view model's available-device list with each reported peer list. Clearing first
 * stops old peers from piling up, and an empty report empties the list.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

internal class OnDevicePeerAvailable(
    private val makeOrScanBarCode: MakeOrScanBarCode
) : (List<WifiP2pDevice>)->Unit {
    override fun invoke(p2pDevices: List<WifiP2pDevice>) {
        makeOrScanBarCode.viewModel.availableDevices.clear()
        makeOrScanBarCode.viewModel.availableDevices.addAll(p2pDevices)
    }
}
