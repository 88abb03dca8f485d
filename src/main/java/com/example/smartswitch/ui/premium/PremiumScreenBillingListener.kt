/*
 * Routes the billing client's setup result to the premium screen. An OK response launches the
 * screen's success block in the given scope and then checks whether the product is granted. Any
 * other response launches the screen's failure block.
 */
package com.example.smartswitch.ui.premium

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PremiumScreenBillingListener(

    private val scope: CoroutineScope,

    private val screen: PremiumScreen,

    private val context: Context,

) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            // launch returns without waiting for the block, so the grant check on the next line
            // may run before this block finishes.
            scope.launch(block = screen.setupFinishedBlock)
            screen.checkIfProductIsGranted(context)

        } else {

            scope.launch(block = screen.setupFailedBlock)

        }

    }

    override fun onBillingServiceDisconnected() {}

}
