/*
 * Hosts the app's navigation in one activity and keeps the splash screen up until the first screen
 * is chosen. It starts and binds SendOrReceiveService for the activity's lifetime. It also runs a
 * chain of steps before any ads are set up: a consent check in checkIfAdConsentIsGranted, then
 * checkIfProductIsGranted reads the stored ad-free token, then connectToGooglePlayBilling and
 * getCurrentPurchase query the subscription, and setUpAds runs only when no subscription is
 * confirmed. The isConsentChecked flag and the AtomicBoolean stop the chain from running twice. A
 * default-network callback restarts the chain when consent is blocked while the device is offline.
 * Once adManager is non-null, fragment lifecycle callbacks and the back handler show or hide the
 * banner and the bottom navigation.
 */
package com.example.smartswitch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.example.smartswitch.databinding.ContentMainBinding
import com.example.smartswitch.databinding.ExitdialogviewBinding
import com.example.smartswitch.dialogs.NotConnectedWithSameNetWorkFragment
import com.example.smartswitch.dialogs.PermissionDialogForReceiver
import com.example.smartswitch.dialogs.PermissionDialogForSender
import com.example.smartswitch.dialogs.TransferringPreparationFragmentDialog
import com.example.smartswitch.features.history.HistoryFragment
import com.example.smartswitch.ui.guide.HelpBottomFragmen
import com.example.smartswitch.ui.letgoscreen.LetGoFragment
import com.example.smartswitch.ui.letgoscreen.PrivacyPolicyFragment
import com.example.smartswitch.ui.more.MoreFragmetn
import com.example.smartswitch.ui.sendorreceiveoptionselection.SendOrReceiveSelectionFragment
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.acknowledgeProduct
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.AdManager
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.isConnectedToInternet
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Hilt entry point with AppCompatActivity given as the explicit base. With that form of the
 * annotation the class extends Hilt_MainActivity instead of AppCompatActivity directly.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate from the nav host. Used by the bottom bar listener, the back handler
     * and nextNavigateTo, so none of these may run before onCreate.
     */
    lateinit var navController: NavController
    /**
     * Inflated in onCreate. It is also handed to AdManager in setUpAds, which works with the
     * banner view inside it.
     */
    lateinit var binding: ContentMainBinding

    // dialog setup
    var exitDialog: AlertDialog? = null
    /**
     * Kept after makeExitDialog so that the back handler can hide the native ad slot and setUpAds
     * can later fill that slot.
     */
    var exitDialogBinding: ExitdialogviewBinding? = null
    private lateinit var appBarConfiguration: AppBarConfiguration

    //Send or Receive service
    var mService: SendOrReceiveService? = null
    /**
     * Stores the bound service instance in mService once binding completes. A disconnect leaves
     * mService as it was.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the service's onBind to return its LocalBinder; any other binder
            // type throws ClassCastException here.
            val binder = service as SendOrReceiveService.LocalBinder
            mService = binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    //Gdpr
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set exactly once through getAndSet in checkIfProductIsGranted. After that, the billing and
     * ad chain does not start again for this activity instance, whichever consent path reaches it
     * first.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    //Subscriptions
    var adManager: AdManager? = null
    /**
     * Created in setUpAds. onStart calls into it when no interstitial is on screen.
     */
    var appOpenManager: AppOpenManager? = null
    /**
     * Replaced on each connectToGooglePlayBilling call. The connection is ended in onDestroy.
     */
    var billingClient: BillingClient? = null

    //view model
    val mainActivityViewModel: MainActivityViewModel by viewModels()

    // check network changes
    var networkChangeCallBack: ConnectivityManager.NetworkCallback? = null

    /**
     * Guards checkIfAdConsentIsGranted against repeat requests. The network callback resets it to
     * false so the check can run again once a connection appears.
     */
    var isConsentChecked = false


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        Log.d("appState", "mainactivity oncreate")
        val splashScreen = this.installSplashScreen()
        // A condition that returns true keeps the splash visible. nextNavigateTo replaces it with
        // false once the start screen is settled.
        splashScreen.setKeepOnScreenCondition { true }

        binding = ContentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after setContentView, because the nav host view has to exist before its
        // controller can be found.
        navController = findNavController(R.id.nav_host_fragment_content_main)
        setUpNav()
        // The second argument is true, so the callbacks are recursive. Fragments nested in other
        // fragments, such as children of HistoryFragment, also drive the bar and banner logic.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                // Bottom sheets, the listed permission and preparation dialogs, and the nav host
                // itself leave the bottom bar untouched. Any other fragment hides the bar unless
                // it is one of the tab screens on the next line.
                if (f !is HelpBottomFragmen && f !is NavHostFragment && f !is TransferringPreparationFragmentDialog && f !is PermissionDialogForReceiver && f !is PermissionDialogForSender) {
                    // A child fragment whose parent is HistoryFragment counts as the history tab.
                    // For example, a pager page inside history keeps the bar visible.
                    if (f is SendOrReceiveSelectionFragment || f is HistoryFragment || (f.parentFragment is HistoryFragment) || f is MoreFragmetn) {
                        binding.bottomNav.visible()
                    } else binding.bottomNav.hide()
                }
                // The banner is hidden on the privacy, let-go, tab and not-connected screens. On
                // other screens it is shown, except on the overlays listed in the inner check,
                // which leave it unchanged.
                if (f !is PrivacyPolicyFragment && f !is LetGoFragment && f !is HistoryFragment && f !is SendOrReceiveSelectionFragment && f.parentFragment !is HistoryFragment && f !is MoreFragmetn && f !is NotConnectedWithSameNetWorkFragment) {
                    if (f !is HelpBottomFragmen && f !is NavHostFragment && f !is TransferringPreparationFragmentDialog && f !is PermissionDialogForReceiver && f !is PermissionDialogForSender) {
                        // adManager is non-null only after setUpAds. Before ads are set up, or on
                        // the subscribed path, the banner is never made visible here.
                        if (adManager != null) binding.bannerAdiew.visible()
                    }
                } else {
                    binding.bannerAdiew.hide()
                }
            }
        }, true)


        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // handler takes over back presses while the activity is started. The default finish
        // behaviour only happens through the branches below.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (navController.currentDestination?.id) {
                    R.id.nav_sendorreceiveselection -> {
                        FireBaseEventManager.logEventForService(
                            eventName = "Exit_Dialog_Showed", lifecycleCoroutineScope = lifecycleScope
                        )
                        // Without ads, the native ad area inside the exit dialog is hidden, so the
                        // dialog shows only its buttons.
                        if (adManager == null) {
                            exitDialogBinding?.existDialogNativeViewInclude?.root?.hide()
                        }
                        exitDialog?.show()
                    }

                    // Back is ignored on both transfer-progress screens, so a running send or
                    // receive cannot be left this way.
                    R.id.senderTrasferringStateShowFragment, R.id.receiverRecSateShowFragment -> return
                    // The privacy screen has nothing beneath it to pop back to, so back closes the
                    // activity.
                    R.id.privacyPolicyFragment -> {
                        finish()
                    }

                    else -> {
                        // If nothing can be popped, popBackStack returns false and the press has
                        // no effect.
                        navController.popBackStack()
                    }
                }
            }
        })
        // The bar does not restore its own selection on recreation. The selected item follows the
        // nav controller through setupWithNavController instead.
        binding.bottomNav.setSaveEnabled(false)
        // Built once here so that exitDialogBinding exists before the back handler or setUpAds
        // reads it.
        makeExitDialog(this)
        // Starts and binds the service before nextNavigateTo begins its delayed navigation.
        setUpService()

        nextNavigateTo(splashScreen)

    }


    /**
     * The service is both started and bound. Starting it keeps it alive independently of the
     * binding until onDestroy calls stopService. Binding with BIND_AUTO_CREATE delivers the
     * instance to the connection callbacks.
     */
    private fun setUpService() {
        //starting and binding on service to app
        val intent = Intent(applicationContext, SendOrReceiveService::class.java)
        // On API 26 and later this starts the service in the foreground state, so the service has
        // to call startForeground shortly after starting.
        ContextCompat.startForegroundService(applicationContext, intent)
        Intent(this, SendOrReceiveService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }


    /**
     * setupWithNavController wires the bar to the graph, then the listener below replaces its item
     * handling. After that, only this code decides the back stack when a tab is tapped.
     */
    private fun setUpNav() {
        binding.bottomNav.apply {
            setupWithNavController(navController)
            // Tapping the tab that is already the current destination does nothing.
            setOnItemSelectedListener {
                if (navController.currentDestination?.id != it.itemId) {
                    when (it.itemId) {
                        R.id.nav_sendorreceiveselection -> {
                            // Pop first so switching tabs replaces the current screen instead of
                            // stacking another one; home beneath the tab is not stacked again.
                            navController.popBackStack()
                            // If popping uncovered home, home is already on top and is not pushed
                            // a second time.
                            if (navController.currentDestination?.id != R.id.nav_sendorreceiveselection) {
                                navController.navigate(R.id.nav_sendorreceiveselection)
                            }
                        }

                        // History is a nested graph whose start is historyFragment2. Any screen
                        // other than home is popped first, so that home stays directly beneath
                        // history.
                        R.id.menu_history -> {
                            if (navController.currentDestination?.id != R.id.historyFragment2) {
                                if (navController.currentDestination?.id != R.id.nav_sendorreceiveselection) {
                                    navController.popBackStack()
                                }
                                navController.navigate(R.id.historynavigation)
                            }
                        }

                        // Follows the same pattern as history: home stays underneath and any other
                        // screen is replaced by More.
                        R.id.moreFragmetn -> {
                            if (navController.currentDestination?.id != R.id.nav_sendorreceiveselection) {
                                navController.popBackStack()
                            }
                            navController.navigate(R.id.moreFragmetn)
                        }
                    }
                }
                // Returning true marks the tapped item as selected, even when no navigation
                // happened.
                return@setOnItemSelectedListener true
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * The app-open ad is tried each time the activity starts, but only once ads are set up and no
     * interstitial is showing. This keeps two full-screen ads from stacking.
     */
    override fun onStart() {
        super.onStart()
        adManager?.let {
            if (!it.interstitialAdShowing) {
                appOpenManager?.showAdIfAvailable()
            }
        }
    }

    /**
     * goForward runs exactly once per call: at once if ads are not set up or no ad is loaded,
     * otherwise when the ad is dismissed or fails to show.
     */
    fun showInterstitialAd(goForward: () -> Unit = {}) {
        adManager?.apply {
            if (mInterstitialAd != null) {
                // The callback is attached before show so that dismissal and failure are both
                // caught.
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // goForward runs before the state is reset and the next ad is loaded, so
                        // the caller's navigation is not held up by the reload.
                        override fun onAdDismissedFullScreenContent() {
                            goForward()
                            mInterstitialAd = null
                            interstitialAdShowing = false
                            // Preloads a fresh interstitial because a shown ad cannot be shown
                            // again.
                            setUpInterstitialAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Log event for ads where interstitial ad not showed properly
                            FireBaseEventManager.logEvent(
                                arrayListOf(
                                    "reason" to "${adError.message} ${adError.code}",
                                ).toList(), "interstitial_ad_show_issue"
                            )
                            // A failed show still lets the caller continue. The failed ad is
                            // dropped and a new one loaded, as after a dismissal.
                            goForward()
                            mInterstitialAd = null
                            setUpInterstitialAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // This flag is what onStart reads to skip the app-open ad while the
                            // interstitial is on screen.
                            interstitialAdShowing = true
                        }
                    }
                // activity here resolves through the AdManager receiver of apply.
                mInterstitialAd?.show(activity)
            } else {
                goForward()
            }
        } ?: goForward()
    }


    /**
     * Builds the exit dialog once and keeps both the dialog and its binding in fields. The Yes
     * button closes the activity and the No button only dismisses the dialog.
     */
    fun makeExitDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.mydialog)
        val dialog = builder.create()
        val exitBinding =
            DataBindingUtil.inflate<ExitdialogviewBinding>(
                LayoutInflater.from(context),
                R.layout.exitdialogview,
                null,
                false
            )
        exitDialogBinding = exitBinding


        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)



        exitBinding.confirmDialogYesBtn.safeClick {
            finish()
            dialog.dismiss()
        }
        exitBinding.confirmDialogNoBtn.safeClick {
            dialog.dismiss()
        }



        dialog.setView(exitBinding.root)
        // A fresh LayoutParams replaces every window attribute, not only the three set below. The
        // result is a full-width dialog whose height fits its content, pinned to the bottom.
        val windowParams = WindowManager.LayoutParams()

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM

        dialog.window?.attributes = windowParams
        exitDialog = dialog
    }


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // keep the font scale fixed regardless of the system setting
        val configuration = Configuration(newBase?.resources?.configuration).apply {
            fontScale = 1f
        }
        applyOverrideConfiguration(configuration)

    }

    /**
     * Releases the splash at once when the start destination is not the privacy screen. Otherwise
     * it waits one second and reads the privacy flag. If the flag is false, the splash lifts over
     * the policy screen. If it is true, home replaces the policy screen and the splash lifts 300
     * ms later.
     */
    fun nextNavigateTo(splashScreen: SplashScreen) {

        lifecycleScope.launch {

            if (navController.currentDestination?.id != R.id.privacyPolicyFragment) {
                splashScreen.setKeepOnScreenCondition { false }
                return@launch
            }

            // The splash stays for at least one second on the privacy path before the stored flag
            // is read.
            delay(1000)
            val isPrivacyAccepted =
                DataStore.getBoolean(this@MainActivity, DataStore.ISPRIVACYACCEPTED, false).first()

            if (!isPrivacyAccepted) {
                splashScreen.setKeepOnScreenCondition { false }
                return@launch
            }
            // Removing the privacy screen inclusively makes home the root, so back from home
            // reaches the exit dialog branch instead of returning to the policy.
            navController.navigate(R.id.nav_sendorreceiveselection, null, navOptions {
                popUpTo(R.id.privacyPolicyFragment) {
                    inclusive = true
                }
            })

            // The splash lifts 300 ms after navigation is requested, so home is already underneath
            // when it goes.
            delay(300)
            splashScreen.setKeepOnScreenCondition { false }

        }
    }

    /**
     * Requests updated consent, showing the form if required. When ads are allowed, it continues
     * to checkIfProductIsGranted. The check at the end uses the consent state already known on
     * this device: it continues at once if ads are allowed, or else watches the network for a
     * retry. Both paths may reach checkIfProductIsGranted, and its getAndSet guard makes the later
     * call a no-op.
     */
    fun checkIfAdConsentIsGranted() {
        if (isConsentChecked) return
        isConsentChecked = true
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The first lambda runs on a successful info update and the second on failure. Both run
        // asynchronously, after the check at the end of this method.
        consentInformation.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                if (consentInformation.canRequestAds()) {
                    if (isMobileAdsInitializeCalled.get()) {
                        return@loadAndShowConsentFormIfRequired
                    }
                    FireBaseEventManager.logEvent(eventName = "gdpr_consent_granted")
                    checkIfProductIsGranted()
                } else {
                    // The form error is null when the form was not needed, so "empty" is logged as
                    // the reason.
                    FireBaseEventManager.logEvent(
                        arrayListOf("reason" to (it?.message ?: "empty")).toList(),
                        "gdpr_consent_failed"
                    )
                }
            }
        }, {
            // A failed update is logged only when cached consent still does not allow ads.
            if (!consentInformation.canRequestAds()) {
                Log.d("gdpr", "consent failed")
                FireBaseEventManager.logEvent(
                    arrayListOf("reason" to it.message).toList(),
                    "gdpr_consent_failed"
                )
            }
        })
        if (consentInformation.canRequestAds()) checkIfProductIsGranted()
        else setNetworkConnectionChanges()
    }


    /**
     * Only the first call passes the getAndSet guard. It then reads the stored subscription token,
     * and a non-empty token makes the billing step treat the user as already subscribed.
     */
    fun checkIfProductIsGranted() {
        Log.d("gdpr", "consent accepted")
        Log.d("gdpr", "checkifpro pre")
        if (isMobileAdsInitializeCalled.getAndSet(true)) return

        Log.d("gdpr", "checkifpro post")
        lifecycleScope.launch {
            when (DataStore.getString(
                this@MainActivity, DataStore.AD_FREE_PRODUCT_TOKEN, ""
            ).first().isNotEmpty()) {
                true -> {
                    connectToGooglePlayBilling(true)
                    Log.d("premium_main_flow", "premium_granted")
                }

                false -> {
                    connectToGooglePlayBilling(false)
                    Log.d("premium_main_flow", "premium_not_granted")
                }
            }
        }
    }


    /**
     * Ends any ready client and creates a new one with an empty purchase listener. On a successful
     * setup it queries purchases. On setup failure, ads start only if no token was stored, so a
     * stored token keeps the app ad-free while billing is unreachable. A disconnect is only
     * logged, and no reconnect is attempted.
     */
    fun connectToGooglePlayBilling(isAlreadyGranted: Boolean) {
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
        }
        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener { _, _ ->

            }.build()
        // start billing service
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d("gdpr", "premium_granted_${isAlreadyGranted}_service_ok")
                        FireBaseEventManager.logEvent(
                            arrayListOf(
                                "reason" to billingResult.debugMessage
                            ).toList(), "billing_service_ok"
                        )
                        // Wrapped in a launch so the work returns to the activity's scope from the
                        // billing callback.
                        lifecycleScope.launch {
                            getCurrentPurchase(isAlreadyGranted)
                        }
                    }

                    else -> {
                        Log.d("gdpr", "premium_granted_${isAlreadyGranted}_service_not_ok")
                        FireBaseEventManager.logEvent(
                            arrayListOf(
                                "reason" to billingResult.debugMessage
                            ).toList(), "billing_service_not_ok"
                        )
                        if (!isAlreadyGranted) {
                            setUpAds()
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                FireBaseEventManager.logEvent(eventName = "billing_services_disconnected")
                Log.d("premium_main_flow", "premium_granted_${isAlreadyGranted}_service_disconnected")

            }
        })
    }


    /**
     * Queries subscriptions and keeps those whose purchase JSON has productId "monthly_product".
     * On a match, the first match is acknowledged and its token stored if none was stored before.
     * With no match or an empty list, the token is cleared and ads start. For example, a stored
     * token with an empty list clears the token, so the next launch starts on the not-granted
     * path.
     */
    fun getCurrentPurchase(isAlreadyGranted: Boolean) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)

        billingClient?.queryPurchasesAsync(params.build()) { billingResult, list ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (list.isNotEmpty()) {
                        val isPurchased = list.filter {
                            return@filter (JSONObject(it.originalJson).getString("productId") == "monthly_product")
                        }.takeIf {
                            it.isNotEmpty()
                        }
                        if (isPurchased != null) {
                            Log.d("gdpr", "premium_${isAlreadyGranted}_item_purchased")
                            lifecycleScope.launch {
                                billingClient?.acknowledgeProduct(isPurchased[0])
                            }

                            if (!isAlreadyGranted) {
                                lifecycleScope.launch {
                                    // setString takes the value first and the key second, so the
                                    // token is saved under AD_FREE_PRODUCT_TOKEN.
                                    DataStore.setString(
                                        this@MainActivity,
                                        isPurchased[0].purchaseToken,
                                        DataStore.AD_FREE_PRODUCT_TOKEN
                                    )
                                }
                            }
                        } else {
                            Log.d("gdpr", "premium_${isAlreadyGranted}_item_not_purchased")
                            lifecycleScope.launch {
                                DataStore.setString(
                                    this@MainActivity,
                                    "",
                                    DataStore.AD_FREE_PRODUCT_TOKEN
                                )
                            }
                            setUpAds()
                        }

                    } else {
                        Log.d("gdpr", "premium_${isAlreadyGranted}_item_not_purchased")
                        lifecycleScope.launch {
                            DataStore.setString(
                                this@MainActivity, "", DataStore.AD_FREE_PRODUCT_TOKEN
                            )
                        }
                        setUpAds()
                    }
                }

                else -> {
                    Log.d("gdpr", "premium_query_items_${isAlreadyGranted}_response_not_ok")
                    // A query error keeps a previously subscribed user ad-free. Without a stored
                    // token, ads start.
                    if (!isAlreadyGranted) {
                        setUpAds()
                    }
                }
            }
        }
    }

    /**
     * Initializes Mobile Ads and creates both managers. From then on adManager is non-null, which
     * turns on the banner in the fragment callbacks, the exit dialog's native slot, interstitials
     * and app-open ads. The exit dialog's native ad is set up on the main dispatcher.
     */
    fun setUpAds() {
        lifecycleScope.launch {
            Log.d("gdpr", "ad manager set up")
            MobileAds.initialize(this@MainActivity)
            adManager = AdManager(this@MainActivity, binding, this@MainActivity)
            appOpenManager = AppOpenManager(myApplication = AppClass.app, mainActivity = this@MainActivity)
            withContext(Dispatchers.Main) {
                exitDialogBinding?.let { adManager?.setUpExitDialogNativeAd(it) }
            }
        }

    }

    /**
     * Runs only when consent does not yet allow ads. If offline, it registers a default-network
     * callback whose first onAvailable reruns the consent check. If online, nothing more happens
     * here, because the pending consent callbacks handle the rest. The callback is kept in a field
     * so it can be unregistered later.
     */
    fun setNetworkConnectionChanges() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)

        if (!isConnectedToInternet(this)) {
            Log.d("gdpr", "no network available")
            val networkCallBack = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d("gdpr", "network available")
                    // Called on a connectivity thread: the retry runs on the main thread, and not
                    // at all once the activity is destroyed.
                    lifecycleScope.launch {
                        // Unregistering first stops later network events from starting the check
                        // again. Clearing the field stops onDestroy from unregistering the
                        // callback a second time, which would throw.
                        networkChangeCallBack?.let {
                            Log.d("gdpr", "unregister network callback")
                            connectivityManager.unregisterNetworkCallback(it)
                            networkChangeCallBack = null
                        }
                        // Without this reset, checkIfAdConsentIsGranted would return at its first
                        // guard.
                        isConsentChecked = false
                        checkIfAdConsentIsGranted()
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network, networkCapabilities: NetworkCapabilities
                ) {
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                }

                override fun onLost(network: Network) {
                }

            }
            networkChangeCallBack = networkCallBack
            Log.d("gdpr", "register network callback")
            connectivityManager.registerDefaultNetworkCallback(networkCallBack)
        } else {
            Log.d("gdpr", "connected")
        }
    }

    /**
     * A service that is both started and bound is destroyed only after it is stopped and all its
     * clients have unbound. This method does both. It also drops the ad manager, ends billing, and
     * removes the network callback if it is still registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stop and unbind from the service
        val intent = Intent(this, SendOrReceiveService::class.java)
        stopService(intent)
        unbindService(connection)
        adManager = null
        billingClient?.endConnection()
        networkChangeCallBack?.let {
            Log.d("gdpr", "unregister network callback")
            getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it)
        }
    }
}
