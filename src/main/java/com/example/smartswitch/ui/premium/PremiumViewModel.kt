/*
 * Holds premium-screen billing state as Compose state: a product details query result,
 * subscription offers, and the selected product's string.
 */
package com.example.smartswitch.ui.premium

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult

class PremiumViewModel : ViewModel() {

    /**
     * Starts with a default BillingResult and empty list, so readers get a value before a real
     * result is assigned.
     */
    var subDetails = mutableStateOf<ProductDetailsResult>(
        ProductDetailsResult(BillingResult.newBuilder().build(), listOf())
    )
    var myProducts = mutableStateListOf<ProductDetails.SubscriptionOfferDetails>()
    val selectedProduct = mutableStateOf<String>("")
}
