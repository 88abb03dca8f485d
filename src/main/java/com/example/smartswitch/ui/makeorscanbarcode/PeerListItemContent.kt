/*
 * Draws one peer row with the device name on the left and a connect button on the right, pushed
 * apart across the full width. Tapping the button runs PeerListClickHandler for that row's device
 * in the coroutine scope given at construction.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.net.wifi.p2p.WifiP2pDevice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyButtonWithLightBlue
import com.example.smartswitch.composestuff.composables.MyRegularTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PeerListItemContent(
    private val items: List<WifiP2pDevice>,
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within the list given at construction, because an index out of range
        // throws here.
        val item = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyRegularTextView(
                text = item.deviceName!!,
                color = colorResource(id = R.color.textColor1),
                fontSize = 16.sp
            )
            // The button label is resolved through the fragment's string resources, so it follows
            // the current locale.
            MyButtonWithLightBlue(text = makeOrScanBarCode.getString(R.string.connect)) {
                // Each tap builds a new handler bound to this row's device.
                PeerListClickHandler(makeOrScanBarCode, item).execute(scope)
            }
        }
    }
}
