/*
 * Helpers for Play Billing: acknowledging a purchase and reading a subscription offer's pricing
 * for display. acknowledgeProduct reports its outcome only through ackResult, so callers must act
 * inside that callback and not after the suspend call returns. price and desc both read only the
 * first pricing phase, so for an offer with several phases the earliest one is shown. An offer
 * with no phases gives an empty price and the monthly text.
 */
package com.example.smartswitch.utill.extensionfunction

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.smartswitch.R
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

            // The IO context covers only starting the request; the client's callback decides when
            // the result arrives.
            withContext(Dispatchers.IO) {
                // ackResult runs later in the billing callback, possibly after this function
                // returns.
                acknowledgePurchase(acknowledgeProduct.build()) {
                    // Any response code other than OK reports false, including codes that could
                    // succeed on retry; nothing here retries.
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

/**
 * The offer's first price, as the store formats it.
 */
val ProductDetails.SubscriptionOfferDetails.price: String
    get() = pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice.orEmpty()

/**
 * How often the offer is billed.
 */
fun ProductDetails.SubscriptionOfferDetails.desc(context: Context): String =
    when (pricingPhases.pricingPhaseList.firstOrNull()?.billingPeriod) {
        "P1W" -> context.getString(R.string.billedWeekly)
        else -> context.getString(R.string.billedMonthly)
    }
