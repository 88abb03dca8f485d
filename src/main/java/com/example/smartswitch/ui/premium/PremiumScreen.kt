/*
 * Shows the subscription offers of one Play Billing product in Compose, lets the user pick one and
 * starts the purchase. The LaunchedEffect in MakeUi builds billingClient with
 * purchasesUpdatedListener and connects. On a good connection, existing subscriptions are checked
 * and the offers of "monthly_product" are loaded into viewModel.myProducts. Tapping a row stores
 * its basePlanId in viewModel.selectedProduct. BotButton then launches the billing flow for the
 * offer with that base plan, and results come back through purchasesUpdatedListener.
 */
package com.example.smartswitch.ui.premium

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ImageView
import com.example.smartswitch.composestuff.composables.MyButtonBlue
import com.example.smartswitch.composestuff.composables.MyCard
import com.example.smartswitch.utill.extensionfunction.desc
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.price
import com.example.smartswitch.utill.extensionfunction.toSpannable
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PremiumScreen : Fragment() {
    val viewModel: PremiumViewModel by viewModels()
    /**
     * Assigned only inside MakeUi's LaunchedEffect, so every member that uses it depends on that
     * effect having run first.
     */
    internal lateinit var billingClient: BillingClient
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        val context = LocalContext.current
        // A constant key runs this block once each time MakeUi enters composition, so later
        // recompositions neither rebuild the client nor reconnect. The view lifecycle scope is
        // handed down so the product query is cancelled with the view.
        LaunchedEffect(key1 = true) {
            billingClient =
                BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                    .enablePendingPurchases().build()
            setUpPreSubscription(context, viewLifecycleOwner.lifecycleScope)
        }
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (featureList, botButton) = createRefs()
            FeatureList(Modifier.constrainAs(featureList) {
                top.linkTo(parent.top)
                bottom.linkTo(botButton.top)
                // fillToConstraints sizes the list to the space between the top and the button, so
                // the list scrolls above the button instead of running under it.
                height = Dimension.fillToConstraints
            })
            BotButton(Modifier.constrainAs(botButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            })
        }
    }

    @Composable
    fun FeatureList(modifier: Modifier) {
        // Remembered so the same lambda instance survives recomposition. Selection is stored as
        // the base plan id rather than the offer token, so rows are matched and purchased by base
        // plan.
        val changeValue: (ProductDetails.SubscriptionOfferDetails) -> Unit = remember {
            {
                viewModel.selectedProduct.value = it.basePlanId
            }
        }
        LazyColumn(
            modifier = modifier, contentPadding = PaddingValues(vertical = 35.dp)
        ) {
            val myProducts = viewModel.myProducts
            // The offer token is the item key, so each offer keeps a stable identity in the lazy
            // list.
            items(myProducts, key = { it.offerToken }) {
                MakeListItem(it) {
                    changeValue(it)
                }
            }
        }
    }

    @Composable
    fun MakeListItem(
        productDetails: ProductDetails.SubscriptionOfferDetails,
        onItemClick: () -> Unit
    ) {
        val context = LocalContext.current
        // Worked out again on every composition by comparing the stored base plan id with this
        // row's. For example, a stored "weekly-plan" marks only rows whose basePlanId is
        // "weekly-plan".
        val selected = viewModel.selectedProduct.value == productDetails.basePlanId
        val border = if (selected) BorderStroke(
            1.dp, context.getColorForMe(R.color.strokeColor3)
        ) else null
        // An unselected row gets a zero-width transparent stroke instead of null, so MyCard always
        // receives a border.
        MyCard(Modifier.padding(top = 15.dp), borderStroke = border ?: BorderStroke(0.dp, Color.Transparent)) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick() }
                    .padding(horizontal = 15.dp, vertical = 8.dp)
            ) {
                val (
                    periodIcon, planNameText, priceText, planDesc, radioButton
                ) = createRefs()
                ImageView(
                    imageId = R.drawable.ic_male,
                    modifier = Modifier.constrainAs(periodIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }, size = 35
                )
                Text(
                    modifier = Modifier.constrainAs(planNameText) {
                        start.linkTo(periodIcon.end, 10.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    text = planName(productDetails.basePlanId),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )

                Text(modifier = Modifier.constrainAs(priceText) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }, text = productDetails.price, style = MaterialTheme.typography.bodyMedium)

                Text(modifier = Modifier.constrainAs(planDesc) {
                    end.linkTo(parent.end)
                    top.linkTo(priceText.bottom)
                }, text = context.getColorForMe(R.color.viewColor4).let {
                    productDetails.desc(context).toSpannable(it)
                }, style = MaterialTheme.typography.labelSmall)
                // The radio button and the clickable row call the same onItemClick, so either one
                // selects the row.
                RadioButton(selected = selected,
                    onClick = onItemClick,
                    modifier = Modifier
                        .constrainAs(radioButton) {
                            end.linkTo(parent.end, 10.dp)
                            top.linkTo(planDesc.bottom, 10.dp)
                            bottom.linkTo(parent.bottom, 10.dp)
                        }
                        .size(35.dp))
            }
        }
    }

    @Composable
    fun BotButton(modifier: Modifier) {
        // The lambda reads the view model when clicked, not when remembered, so it sees the latest
        // selection and product details. It uses only the first ProductDetails, because
        // processPurchases queries one product. A null or empty list makes the click do nothing.
        val onClickEvent = remember {
            {
                val subDetails = viewModel.subDetails.value
                subDetails.productDetailsList?.takeIf { it.isNotEmpty() }?.let { list ->
                    launchPurchaseFlow(viewModel.selectedProduct.value, list[0])
                }
            }
        }
        // The button fades from 0 to 1 over 700 ms once a plan is chosen. Alpha only hides the
        // button; it does not stop clicks from reaching onClickEvent.
        val alpha by animateFloatAsState(
            targetValue = if (viewModel.selectedProduct.value.isNotEmpty()) 1f else 0f,
            animationSpec = TweenSpec(700), label = ""
        )
        // Before any selection, planName gets an empty string and falls through to its "empty"
        // branch, so the text is formatted with that word.
        MyButtonBlue(
            modifier.alpha(alpha),
            text = String.format(
                getString(R.string.continWith),
                planName(viewModel.selectedProduct.value)
            ),
            RoundedCornerShape(16.dp),
            50.dp
        ) { onClickEvent() }
    }

    /**
     * startConnection returns at once, so the outcome arrives later in these callbacks. On OK, the
     * owned-purchase check and the product query start side by side. A failed setup or a later
     * disconnect shows a toast and leaves the screen.
     */
    private suspend fun setUpPreSubscription(
        context: Context, coroutineScope: CoroutineScope
    ) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkIfProductIsGranted(context)
                    coroutineScope.launch {
                        processPurchases()
                    }
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.someThingWentWrong),
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().popBackStack()
                }
            }

            override fun onBillingServiceDisconnected() {
                Toast.makeText(context, getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT)
                    .show()
                findNavController().popBackStack()
            }
        })
    }

    /**
     * Only the subscription "monthly_product" is requested.
     */
    suspend fun processPurchases() {
        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("monthly_product")
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(products)
        // Runs the query on the IO dispatcher. After withContext, execution resumes on the
        // caller's context, which is the lifecycle scope passed from MakeUi, so the toast and
        // navigation below run there.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
        // Stored before the empty check, so BotButton's click handler sees whatever came back,
        // even an empty result.
        viewModel.subDetails.value = productDetailsResult
        if (productDetailsResult.productDetailsList.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(), getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT
            ).show()
            findNavController().popBackStack()
        } else productDetailsResult.productDetailsList?.get(0)?.subscriptionOfferDetails?.let(
            viewModel.myProducts::addAll
        )
    }

    // for premium purchase
    fun launchPurchaseFlow(
        productDetails: String, subDetails: ProductDetails
    ) {
        // Finds the first offer whose basePlanId equals the given id. If none matches, including
        // an empty selection when no offer has an empty base plan id, no flow is launched.
        viewModel.myProducts.firstOrNull { it.basePlanId == productDetails }?.apply {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(subDetails)
                    .setOfferToken(offerToken).build()
            ).let { productDetailsParamsList ->
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                    .apply {
                        // The return value of launchBillingFlow is not checked; the purchase
                        // outcome reaches purchasesUpdatedListener instead.
                        billingClient.launchBillingFlow(requireActivity(), this)
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the billing connection together with the view that opened it.
        billingClient.endConnection()
    }

    /**
     * Turns a base plan id into a display label. Any unknown id, including an empty one, gets the
     * literal "empty".
     */
    fun planName(productDetails: String): String = when (productDetails) {
        "monthly-plan" -> getString(R.string.monthly)
        "weekly-plan" -> getString(R.string.weekly)
        else -> "empty"
    }

    /**
     * Asks for owned subscriptions and keeps only those whose original JSON reports productId
     * "monthly_product".
     */
    fun checkIfProductIsGranted(context: Context) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchases ->
            when (billingResult.responseCode) {
                // Any response code other than OK is ignored without feedback.
                BillingClient.BillingResponseCode.OK -> {
                    // ifEmpty turns an empty match into null, so no coroutine starts when nothing
                    // matches. permanentStateCheckBillingClient is called once with fromSettings =
                    // true, and the handler it returns is applied to each matching purchase on the
                    // IO dispatcher.
                    purchases.filter { purchase ->
                        JSONObject(purchase.originalJson).getString("productId") == "monthly_product"
                    }.ifEmpty { null }?.let {
                        viewLifecycleOwner.lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                it.forEach(
                                    permanentStateCheckBillingClient(
                                        billingClient, fromSettings = true, context
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when MakeUi passes it to the
     * builder.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when {
            // Each purchase gets its own coroutine in the view lifecycle scope, and handlePurchase
            // receives the fragment and that purchase.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                purchases.forEach {
                    viewLifecycleOwner.lifecycleScope.launch {
                        handlePurchase(this@PremiumScreen, it)
                    }
                }
            }
            // A cancelled purchase logs an analytics event and shows a toast. It does not leave
            // the screen, so the user can pick again.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                FireBaseEventManager.logEvent(eventName = "ads_premium_user_canceled")
                Toast.makeText(activity, getString(R.string.user_canceled), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // This branch also covers OK with a null purchase list, which shows the generic
                // error toast.
                Toast.makeText(
                    activity, getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
