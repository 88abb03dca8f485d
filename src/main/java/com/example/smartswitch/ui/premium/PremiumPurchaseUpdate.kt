/*
 * Handles a purchase delivered by the billing update callback. It always toasts and logs an event.
 * Only for the PURCHASED state does it acknowledge the purchase, save the token, clear the ad
 * manager, mark the app-open manager as premium and pop the screen.
 */
package com.example.smartswitch.ui.premium

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.example.smartswitch.R
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.acknowledgeProduct
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.manager.FireBaseEventManager

/**
 * Handles billing callback update.
 *
 * Shows a success toast, logs the premium purchase event,
 * acknowledges a purchased item, saves the token, disables ads,
 * enables premium in [AppOpenManager], and closes this screen.
 */
private suspend fun PremiumScreen.handlePurchaseUpdate(
    purchase: Purchase
) {
    Toast.makeText(
        activity,
        getString(R.string.purchase_success),
        Toast.LENGTH_SHORT
    ).show()

    // The toast and this event run before the state check, so they also fire for purchases that
    // are not yet PURCHASED.
    FireBaseEventManager.logEvent(
        eventName = "ads_premium_purchased"
    )

    // Any other state, such as PENDING, returns here and leaves the token, the ads and the screen
    // unchanged.
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
        return
    }

    billingClient.acknowledgeProduct(purchase)

    // The token is saved only while the fragment has an activity, so a detached screen skips the
    // write.
    activity?.let {
        DataStore.setString(
            it,
            purchase.purchaseToken,
            DataStore.AD_FREE_PRODUCT_TOKEN
        )
    }

    // adView is cleared on the existing manager before the manager reference itself is dropped.
    getMainActivity()?.adManager?.apply {
        adView = null
    }
    getMainActivity()?.adManager = null
    getMainActivity()?.appOpenManager?.isPremium = true
    findNavController().popBackStack()
}

/**
 * Public wrapper that lets code outside this file reach the private handler, and it adds no logic
 * of its own.
 */
suspend fun handlePurchase(screen: PremiumScreen, purchase: Purchase) = screen.handlePurchaseUpdate(purchase)
