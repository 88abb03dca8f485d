/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing and billing-ktx): this host
 * has no Play Store to bind to. It plays the store for the members that the app calls. The
 * connection succeeds; product details come from the store's catalogue (catalogue.txt beside this
 * class); it answers unpaid: no purchase is held unless a test adds one to PlayStore.purchases, and
 * every billing flow ends with USER_CANCELED. Callbacks come on the main thread, as the library's do.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** The store behind the stand-in: its catalogue and the purchases that it holds. */
object PlayStore {
    /**
     * Offer tokens are built here as productId:basePlanId, whereas the store hands out opaque
     * tokens.
     */
    val catalogue: List<ProductDetails> by lazy {
        PlayStore::class.java.getResourceAsStream("catalogue.txt")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split("\t") }
            .groupBy { it[0] to it[1] }
            .map { (product, offers) ->
                ProductDetails(product.first, product.second, offers.map { (id, _, plan, price, period) ->
                    ProductDetails.SubscriptionOfferDetails(plan, "$id:$plan",
                        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, period))))
                })
            }
    }

    /** Held purchases; only a test adds one. */
    val purchases = mutableListOf<Purchase>()

    internal val main = Handler(Looper.getMainLooper())
}

class BillingResult(
    val responseCode: Int = BillingClient.BillingResponseCode.OK,
    val debugMessage: String = ""
) {
    class Builder {
        /**
         * build always gives OK with an empty message. The library's builder takes a response code
         * and debug message to set.
         */
        fun build() = BillingResult()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** A purchase as the store reports it, read from its JSON (productId, purchaseToken, purchaseState). */
class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val purchaseToken: String = json.getString("purchaseToken")
    val purchaseState: Int = json.optInt("purchaseState", PurchaseState.PURCHASED)
    /**
     * Acknowledgement starts false and only this stub's acknowledgePurchase sets it, whereas the
     * library reads it from the purchase JSON.
     */
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails(val productId: String, val productType: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val billingPeriod: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails?, val offerToken: String) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * This does nothing here and build never checks it. The library's build throws when
         * pending purchases were not enabled.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        PlayStore.main.post { listener.onBillingSetupFinished(BillingResult()) }
    }

    fun endConnection() {
        isReady = false
    }

    /** The held purchases of the products of the asked type. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val ids = PlayStore.catalogue.filter { it.productType == params.productType }.map { it.productId }
        // A held purchase is returned only if its productId is in the catalogue under the asked
        // type. So a purchase for a product the catalogue lacks is never reported, whatever the
        // store holds.
        val held = PlayStore.purchases.filter { JSONObject(it.originalJson).getString("productId") in ids }
        PlayStore.main.post { listener.onQueryPurchasesResponse(BillingResult(), held) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        PlayStore.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        PlayStore.main.post { listener.onAcknowledgePurchaseResponse(BillingResult()) }
    }

    /** The flow opens and the user leaves it unpaid. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The activity and params are ignored and no purchase screen opens. The call returns OK,
        // while the flow itself is answered USER_CANCELED on the main looper.
        PlayStore.main.post {
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "The user left the purchase flow"), null)
        }
        return BillingResult()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/** The catalogue's details of the asked products; an unknown id gives none. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(), PlayStore.catalogue.filter { product ->
        params.productList.any { it.productId == product.productId && it.productType == product.productType }
    })
