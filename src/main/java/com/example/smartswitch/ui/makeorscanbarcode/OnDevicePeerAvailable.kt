package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

internal class OnDevicePeerAvailable(
    private val code: MakeOrScanBarCode
) : (List<WifiP2pDevice>)->Unit {
    override fun invoke(p2pDevices: List<WifiP2pDevice>) {
        // Clearing first leaves only the latest peer report, so an empty list empties the devices.
        code.viewModel.availableDevices.clear()
        code.viewModel.availableDevices.addAll(p2pDevices)
    }
}
