/*
 * Turns a purchase the store reports as held into granted premium. The returned callback launches
 * handleGrantedPurchase in the view lifecycle scope with a one-item list, and that handler toasts,
 * saves the token, turns off ads, acknowledges and then closes the screen.
 */
package com.example.smartswitch.ui.premium

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.smartswitch.R
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.acknowledgeProduct
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import kotlinx.coroutines.launch

/**
 * Persists purchase token and finishes premium screen after successful subscription grant.
 */
private suspend fun PremiumScreen.handleGrantedPurchase(
    context: Context,
    purchases: List<Purchase>
) {
    // The toast uses the fragment's activity, while the token write uses the context that was
    // passed in.
    Toast.makeText(
        activity,
        getString(R.string.you_have_item_subscribed),
        Toast.LENGTH_SHORT
    ).show()

    // Only the first element is read, so callers must pass a non-empty list.
    // permanentStateCheckBillingClient always wraps a single purchase with listOf.
    DataStore.setString(
        context,
        purchases[0].purchaseToken,
        DataStore.AD_FREE_PRODUCT_TOKEN
    )

    // Clearing adManager and setting isPremium stops ads for the running activity. Each call is
    // skipped when getMainActivity returns null.
    getMainActivity()?.adManager = null
    getMainActivity()?.appOpenManager?.isPremium = true
    billingClient.acknowledgeProduct(purchases[0])
    // The screen closes last, after the token is stored and the purchase is acknowledged.
    findNavController().popBackStack()
}

/**
 * For each purchase that the store reports as held: store its token, drop the ads and leave.
 */
fun PremiumScreen.permanentStateCheckBillingClient(
    client: BillingClient,
    fromSettings: Boolean,
    context: Context
): (Purchase) -> Unit = { purchase ->
    viewLifecycleOwner.lifecycleScope.launch { handleGrantedPurchase(context, listOf(purchase)) }
}
