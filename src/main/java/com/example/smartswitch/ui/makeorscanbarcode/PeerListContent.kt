/*
 * Fills a lazy list with one row per available peer device. It reads the view model's device list
 * each time it runs and hands the drawing of each row to PeerListItemContent.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

import androidx.compose.foundation.lazy.LazyListScope

import kotlinx.coroutines.CoroutineScope

internal class PeerListContent(
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    public override fun invoke(listScope: LazyListScope) {
        val items: List<WifiP2pDevice> = makeOrScanBarCode.viewModel.availableDevices
        val itemContent = PeerListItemContent(items, makeOrScanBarCode, scope)
        listScope.items(
            count = items.size,
            key = null,
            contentType = (object : (Int) -> Any? {
                override fun invoke(index: Int): Any? {
                    return null
                }
            })
        ) { index ->
            itemContent(index)
        }
    }
}
