package com.example.smartswitch.utill.extensionfunction

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acknowledge a purchase.
 *
 * @param ackResult receives whether the purchase is acknowledged.
 */
suspend fun BillingClient.acknowledgeProduct(
    purchase: Purchase,
    ackResult: (Boolean) -> Unit = {}
) {
    // Only PURCHASED items are acknowledged; pending or other states report false.
    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
        if (!purchase.isAcknowledged) {
            val acknowledgeProduct = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            withContext(Dispatchers.IO) {
                // ackResult runs later in the billing callback, possibly after this function
                // returns.
                acknowledgePurchase(acknowledgeProduct.build()) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        ackResult(true)
                    } else {
                        ackResult(false)
                    }
                }
            }
        } else {
           // An already acknowledged purchase counts as success without another call.
           ackResult(true)
        }
    } else {
       ackResult(false)
    }
}
