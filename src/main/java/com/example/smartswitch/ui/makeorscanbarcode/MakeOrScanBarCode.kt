/*
 * Runs the screen where two devices pair over Wi-Fi Direct: the sending side shows a QR code
 * holding its device name and package, and the receiving side scans that code with the camera or
 * lets the user pick a peer from a list of discovered devices. onCreateView sets up the
 * WifiP2pManager channel and first checks for an existing connection. If this device already owns
 * a group, groupOwnerAction takes over; if it is connected as a client, the user is sent back;
 * otherwise init picks the sender or receiver path from the navigation argument. Most steps
 * forward to top-level functions that wrap separate handler classes, and those handlers share this
 * fragment's fields such as manager, channel, receiver, scanDone and groupOwnerIpAddress.
 * onDestroyView unregisters the receiver and closes the scanner.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.activity.OnBackPressedCallback
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBarShort
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.databinding.FragmentMakeorscanbarcodeBinding
import com.example.smartswitch.utill.baseclasses.BaseFragment
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.cancelConnectionRequest
import com.example.smartswitch.utill.extensionfunction.checkIfDeviceIsConnectedOrNot
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.mDiscoverPeer
import com.example.smartswitch.utill.extensionfunction.mRequestDeviceName
import com.example.smartswitch.utill.extensionfunction.mStopDiscoveryPeer
import com.example.smartswitch.utill.extensionfunction.registerRecForMe
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.receivers.WifiDirectReceiver
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakeOrScanBarCode :
    BaseFragment<FragmentMakeorscanbarcodeBinding>(R.layout.fragment_makeorscanbarcode) {

    /**
     * Set in onCreateView before anything else runs, so every later step and handler may assume it
     * is initialized.
     */
    lateinit var manager: WifiP2pManager
    /**
     * Created from manager in onCreateView; every Wi-Fi Direct request in this screen goes through
     * this channel.
     */
    lateinit var channel: WifiP2pManager.Channel
    internal var onConnectionChangedFirstTime = true

    private var cameraExecutor: ExecutorService? = null
    internal var barcodeScanner: BarcodeScanner? = null
    /**
     * Holds whichever WifiDirectReceiver was registered last, either the group-owner one or the
     * full one from setUpBroadCastReceiver; onDestroyView unregisters what this field holds then.
     */
    internal var receiver: BroadcastReceiver? = null
    private var onConnectionChanged: (suspend () -> Unit)? = null
    /**
     * Records the fromPeerList flag passed to startConnectingWithOtherDevice, written before
     * connectToDevice runs.
     */
    var isConnectedFromPeerList = false
    private var onWifiP2pStateChanged: (suspend (Boolean) -> Unit)? = null
    private var onDiscoveryChanged: (suspend (Boolean) -> Unit)? = null
    private var onCurrentDeviceInfoAvailable: (suspend (WifiP2pDevice) -> Unit)? = null
    /**
     * Set to true by the scanner on the first accepted payload; while it stays true, later decoded
     * frames are ignored.
     */
    internal var scanDone = false
    /**
     * Filled by mRequestDeviceName only on API 29 and above; it stays empty otherwise and becomes
     * the part of the QR payload before "-/".
     */
    var deviceName: String = ""
    /**
     * One filter shared by both registration paths, so actions added in checkIfDeviceIsConnected
     * stay in it when setUpBroadCastReceiver adds its own.
     */
    private val intentFilter = IntentFilter()
    val navArgs: MakeOrScanBarCodeArgs by navArgs()
    /**
     * Empty until something assigns it; startClient logs an event when it is still empty but
     * starts the client anyway.
     */
    internal var groupOwnerIpAddress: String = ""
    internal val viewModel: MakeOrScanBarCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ) {
        // Needs an attached context: a null from context?. fails the non-null cast with an
        // exception.
        manager = context?.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager

        // Channel callbacks are delivered on the main looper, so listeners created here may touch
        // views; no channel-lost listener is passed.
        channel = manager.initialize(context, Looper.getMainLooper(), null)

        activity?.let { act ->
            checkIfDeviceIsConnected(act)
            // Tied to viewLifecycleOwner, so the callback is removed with the view; being enabled,
            // it takes every back press while this screen shows.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewLifecycleOwner.lifecycleScope.launch {

                            onBackPressedAction(this@MakeOrScanBarCode)

                        }
                    }
                })
            onClickEvent()


        }

    }

    /**
     * Stops peer discovery first, then cancels a pending connection request only when no
     * connection exists, leaving an established link in place.
     */
    suspend fun cancelConnect() {
        manager.mStopDiscoveryPeer(channel)
        if (!manager.checkIfDeviceIsConnectedOrNot(channel)) {
            manager.cancelConnectionRequest(channel)
        }
    }


    /**
     * Launched in the view's scope because the connection check suspends. If a link already
     * exists, the connection info decides between handling the group this device owns and leaving
     * the screen; with no link, init starts the normal flow.
     */
    fun checkIfDeviceIsConnected(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (manager.checkIfDeviceIsConnectedOrNot(channel)) {
                Log.d("connectionStatus", "alreadyConnected")
                FireBaseEventManager.logEvent(null,"device_already_connected")
                // Asks the framework whether this device owns the current group; the answer
                // arrives on the main looper through the channel.
                manager.requestConnectionInfo(channel) { wifiP2pInfo ->
                    if (wifiP2pInfo.isGroupOwner) {
                        // This branch listens only for connection changes, so that removing the
                        // old group can be observed.
                        intentFilter.addAction(
                            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION
                        )
                        // The receiver gets only an onConnectionChanged callback here; it calls
                        // connectionChangedAction with locked set to false.
                        receiver = WifiDirectReceiver(
                            manager,
                            channel,
                            viewLifecycleOwner.lifecycleScope,
                            onConnectionChanged = {
                                connectionChangedAction(this, false, context)
                            })
                        // Registered on the activity, which is why onDestroyView unregisters it
                        // through the activity.
                        receiver?.registerRecForMe(intentFilter, activity)
                        viewLifecycleOwner.lifecycleScope.launch {
                            groupOwnerAction(this@MakeOrScanBarCode)
                        }
                    } else {
                        Log.d(
                            "connectionStatus",
                            "can not disconnect because it is non owner group"
                        )
                        FireBaseEventManager.logEvent(null,
                            "disconnect_from_other_device_first")
                        Toast.makeText(
                            context,
                            getString(R.string.your_device_is_connected_with_other_device_please_disconnect_from_other_device_and_then_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                        // As a client this device cannot end the other device's group, so the
                        // screen is left after the toast.
                        findNavController().popBackStack()
                    }
                }
            } else {
                init(context)

            }
        }
    }

    /**
     * Marks the matching transfer state as WAITINGFORBARCODE and then shows the QR code or starts
     * the camera. If the main activity or its service is null, neither path starts.
     */
    fun init(context: Context) {
        getMainActivity()?.mService?.let { mService ->
            if (navArgs.fromSender) {

                mService.currentSenderTransferState.value =
                    SendOrReceiveService.TransferStateModel(TransferState.WAITINGFORBARCODE.state)
                makeQrCode(context)

            } else {
                mService.currentReceiverTransferState.value =
                    SendOrReceiveService.TransferStateModel(TransferState.WAITINGFORBARCODE.state)
                startCamera(context)
            }

        }
    }

    /**
     * Wires the toolbar back button to the same kind of back handling as the system back press,
     * and the help button to the help sheet.
     */
    fun onClickEvent() {
        binding.makeScanBackButton.safeClick {

            viewLifecycleOwner.lifecycleScope.launch {

                backClickAction(this@MakeOrScanBarCode)

            }
        }

        binding.scanBarCodeHelpBtn1.safeClick {
            FireBaseEventManager.logEvent(null,"QrCode_Made_HelpBtn_Clicked")
            findNavController().navigate(R.id.helpBottomFragmen)

        }

    }

    /**
     * Registers the full Wi-Fi Direct receiver used by the sender: five actions are added to the
     * shared filter, and each event type is routed to a top-level handler.
     */
    fun setUpBroadCastReceiver() {
        viewLifecycleOwner.lifecycleScope.launch {
            intentFilter.apply {
                addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
            }

            // The lambdas are stored in fields and then passed to the receiver by reference, so
            // replacing a field later through a setter does not change what this already built
            // receiver calls.
            onConnectionChanged = {

                connectionChangedHandler(this@MakeOrScanBarCode)
            }

            onWifiP2pStateChanged = {
                wifiP2pStateHandler(it)
            }
            onCurrentDeviceInfoAvailable = {
                deviceInfoHandler(this@MakeOrScanBarCode, it)
            }
            onDiscoveryChanged = {
                discoveryHandler(this@MakeOrScanBarCode, it)
            }
            receiver = WifiDirectReceiver(
                manager,
                channel,
                viewLifecycleOwner.lifecycleScope,
                devicePeerAvailable = { peers ->
                    devicePeerHandler(this@MakeOrScanBarCode, peers)
                },
                wifiP2pStateChanged = onWifiP2pStateChanged,
                onDiscoveryStateChanged = onDiscoveryChanged,
                onCurrentDeviceInfoAvailable = onCurrentDeviceInfoAvailable ,
                onConnectionChanged=onConnectionChanged
                )
            receiver?.registerRecForMe(intentFilter, activity)

        }

    }

    /**
     * Runs on Dispatchers.Default, where peer discovery, the device-name request and bitmap
     * encoding all happen, and hops to Main only for UI work. Any Throwable thrown in the try body
     * is logged with its message and handed to qrCodeFailedHandler on Main.
     */
    fun makeQrCode(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

            try {
                manager.mDiscoverPeer(channel)
                setUpBroadCastReceiver()
                // Below API 29 no device name is requested and no code is drawn here, but
                // qrCodeReadyHandler still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deviceName = manager.mRequestDeviceName(channel)
                    showQrCode(context)
                }

                // A child coroutine on Main, started after the code has been shown on API 29 and
                // above.
                launch(Dispatchers.Main) {
                    qrCodeReadyHandler(this@MakeOrScanBarCode)

                }

            } catch (e: Throwable) {
                FireBaseEventManager.logEvent(listOf(Pair("reason ", e.message.toString())), "Sender_QR_Code_Failed")
                withContext(Dispatchers.Main) {
                    qrCodeFailedHandler(context,this@MakeOrScanBarCode)
                }
            }
        }

    }

    /**
     * Builds the payload as deviceName + "-/" + packageName. For example, the name "Pixel" and the
     * package "com.example.smartswitch" give "Pixel-/com.example.smartswitch", and the scanner's
     * split on "-/" keeps "Pixel". The bitmap is encoded on the caller's thread and handed to the
     * UI on Main.
     */
    suspend fun showQrCode(context: Context) {

        val data = deviceName + "-/" + context.packageName
        // Encoded as plain text at a requested size of 250.
        val qrgEncoder =
            QRGEncoder(data, null, QRGContents.Type.TEXT, 250)

        // These two fields set the colours the encoder draws the code with.
        qrgEncoder.colorWhite = ContextCompat.getColor(context, R.color.textColor1)
        qrgEncoder.colorBlack = ContextCompat.getColor(context, R.color.transparentColor)
        // getting our qrcode in the form of bitmap.
        val bitmap = qrgEncoder.bitmap
        withContext(Dispatchers.Main) {
            qrBitmapHandler(context,bitmap, this@MakeOrScanBarCode)
        }

        // Publishes the sender state again once the code is on screen; a null service skips this
        // silently.
        getMainActivity()?.mService?.currentSenderTransferState?.value =
            SendOrReceiveService.TransferStateModel(TransferState.WAITINGFORBARCODE.state)
        FireBaseEventManager.logEvent(null,"Sender_QR_Code_Ready")

    }


    /**
     * Receiver path: first the UI is set to show the connecting text and the peer list, then the
     * camera starts on Main. Any exception escaping startCameraAction goes to
     * cameraExceptionHandler instead of crashing the scope.
     */
    private fun startCamera(context: Context) {
        binding.tvConnecting.text =
            getString(R.string.connecting) + "\n\n" + getString(R.string.please_accept_connection_request_on_other_device)
        binding.scanBarCodeMainCons.visible()
        binding.makeOrScanMainProgress.hide()

        setUpAvailablePeerList()
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            cameraExceptionHandler(this@MakeOrScanBarCode, context, exception)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            startCameraAction(this@MakeOrScanBarCode, context)

        }
    }
    /**
     * Public accessors that let code outside this class read and replace the private callback
     * fields and internal flags below.
     */
    fun getReceiver(): BroadcastReceiver? {
        return receiver
    }

    fun setReceiver(receiver: BroadcastReceiver?) {
        this.receiver = receiver
    }

    fun getOnConnectionChanged(): (suspend () -> Unit)? {
        return onConnectionChanged
    }

    fun setOnConnectionChanged(onConnectionChanged: (suspend () -> Unit)?) {
        this.onConnectionChanged = onConnectionChanged
    }

    fun getOnWifiP2pStateChanged(): (suspend (Boolean) -> Unit)? {
        return onWifiP2pStateChanged
    }

    fun setOnWifiP2pStateChanged(onWifiP2pStateChanged: (suspend (Boolean) -> Unit)?) {
        this.onWifiP2pStateChanged = onWifiP2pStateChanged
    }

    fun getOnDiscoveryChanged(): (suspend (Boolean) -> Unit)? {
        return onDiscoveryChanged
    }

    fun setOnDiscoveryChanged(onDiscoveryChanged: (suspend (Boolean) -> Unit)?) {
        this.onDiscoveryChanged = onDiscoveryChanged
    }

    fun getOnCurrentDeviceInfoAvailable(): (suspend (WifiP2pDevice) -> Unit)? {
        return onCurrentDeviceInfoAvailable
    }

    fun setOnCurrentDeviceInfoAvailable(onCurrentDeviceInfoAvailable: (suspend (WifiP2pDevice) -> Unit)?) {
        this.onCurrentDeviceInfoAvailable = onCurrentDeviceInfoAvailable
    }

    fun getOnConnectionChangedFirstTime(): Boolean {
        return onConnectionChangedFirstTime
    }

    fun setOnConnectionChangedFirstTime(onConnectionChangedFirstTime: Boolean) {
        this.onConnectionChangedFirstTime = onConnectionChangedFirstTime
    }

    fun getScanDone(): Boolean {
        return scanDone
    }

    fun setScanDone(scanDone: Boolean) {
        this.scanDone = scanDone
    }

    fun getGroupOwnerIpAddress(): String {
        return groupOwnerIpAddress
    }

    fun setGroupOwnerIpAddress(groupOwnerIpAddress: String) {
        this.groupOwnerIpAddress = groupOwnerIpAddress
    }

    /**
     * Swaps the peer list and camera card for the connecting group and starts its Lottie
     * animation.
     */
    internal fun playConnectingAnimation() {
        binding.apply {
            myComposable.hide()
            cameraMainCard.hide()
            connectingGroup.visible()
            connectingLottie.visible()
            connectingLottie.playAnimation()
        }
    }

    /**
     * Compose content for the receiver's peer list: it reads viewModel.availableDevices each time
     * it composes and shows a searching message with a progress bar when the list is empty, or
     * otherwise a header with the device count and a lazy list of peers.
     */
    private fun setUpAvailablePeerList() {
        binding.myComposable.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val availableDevices = viewModel.availableDevices
                if (availableDevices.isEmpty()) {
                    MyMediumTextView(
                        modifier = Modifier.fillMaxWidth(), text = stringResource(
                            id = R.string.searching_for_available_devices
                        ), color = colorResource(id = R.color.textColor1), textAlign = TextAlign.Center
                    )
                    DataLoadingProgressBarShort(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(50.dp)
                    )

                } else {
                    MyMediumTextView(
                        modifier = Modifier.fillMaxWidth(), text = stringResource(
                            id = R.string.select_your_sender_device_from_available_devices,
                            availableDevices.size
                        ), color = colorResource(id = R.color.textColor1), textAlign = null
                    )
                    // A scope tied to this composition, handed to peerItems so that taps on a peer
                    // can launch suspend work.
                    val scope = rememberCoroutineScope()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 10.dp)

                    ) {
                        peerItems(this@MakeOrScanBarCode, scope)
                    }
                }

            }
        }
    }

    /**
     * Inside coroutineScope the launched child must finish before this function returns, so the
     * caller resumes only after connectToDevice has completed.
     */
    suspend fun startConnectingWithOtherDevice(mDeviceAddress: String, fromPeerList: Boolean = false): Job =
        coroutineScope {
            isConnectedFromPeerList = fromPeerList
            launch {
                connectToDevice(this@MakeOrScanBarCode, mDeviceAddress)
            }
        }

    val connectingWithPeerExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }


    suspend fun launchSocketTimeoutAction(): Job = coroutineScope {
        launch {
            socketTimeoutAction()
        }
    }

    /**
     * Reads groupOwnerIpAddress as the host and starts the client transfer in the service. If the
     * activity or service is missing, a toast is shown and the screen is popped instead.
     */
    fun startClient() {
        getMainActivity()?.mService?.let { mService ->
            val host = groupOwnerIpAddress
            if (host.isEmpty()) {
                FireBaseEventManager.logEvent(null,"Client_host_address_empty")
            }
            // Runs in the service's lifecycle scope on IO, so the transfer outlives this
            // fragment's view; the Job is kept on the service.
            mService.transferJob = mService.lifecycleScope.launch(Dispatchers.IO) {
                clientJobAction(mService, host, this@MakeOrScanBarCode)
            }

        } ?: run {
            // getString and findNavController throw IllegalStateException once the fragment is
            // detached; the catch ignores that case.
            try {
                FireBaseEventManager.logEvent(null,"Receiver_QR_Code_Scanning_Code_Service_isNull")
                Toast.makeText(context, getString(R.string.someThingWentWrong), Toast.LENGTH_LONG)
                    .show()
                findNavController().popBackStack()
            } catch (e: IllegalStateException) {

            }
        }
    }

    /**
     * Cancels discovery and any pending request before leaving, so that a connection attempt is
     * not left running after the screen is gone.
     */
    suspend fun handleBackPressed() {
        cancelConnect()
        findNavController().popBackStack()

    }

    /**
     * Releases what this view registered or opened before super tears the view down; the receiver
     * is unregistered on the activity because it was registered there.
     */
    override fun onDestroyView() {
        receiver?.let {
            activity?.unregisterReceiver(it)
        }
        cameraExecutor?.shutdown()
        barcodeScanner?.close()
        super.onDestroyView()
    }

}

/**
 * The system back press, routed from the callback registered in onCreateView.
 */
suspend fun onBackPressedAction(makeOrScanBarCode: MakeOrScanBarCode) = HandleOnBackPressedHandler(makeOrScanBarCode).execute()

/**
 * The toolbar back button, routed from onClickEvent.
 */
suspend fun backClickAction(makeOrScanBarCode: MakeOrScanBarCode) = ClickBackPressHandler(makeOrScanBarCode).execute()

/**
 * A connection change while this screen waits: once the device is no longer connected, the screen
 * starts over unless locked.
 */
suspend fun MakeOrScanBarCode.connectionChangedAction(scope: CoroutineScope, locked: Boolean, context: Context) {
    connectionCheckAction(locked, context)
}

/**
 * This device still owns a group from an earlier connection: the group is removed, and the
 * connection-changed broadcast that follows restarts the screen.
 */
suspend fun groupOwnerAction(makeOrScanBarCode: MakeOrScanBarCode) = coroutineScope { makeOrScanBarCode.connectionCheckLauncher(this) }

/**
 * Called for every connection broadcast received by the sender's receiver.
 */
suspend fun connectionChangedHandler(makeOrScanBarCode: MakeOrScanBarCode) = ConnectionChangedCoroutine(makeOrScanBarCode)()

/**
 * Only logs the new Wi-Fi Direct state; enabling or disabling it starts no other action here.
 */
fun wifiP2pStateHandler(enabled: Boolean) {
    Log.d("connectionStatus", "wifi p2p enabled: $enabled")
}

/**
 * Receives this device's own details when the THIS_DEVICE_CHANGED broadcast arrives.
 */
suspend fun deviceInfoHandler(makeOrScanBarCode: MakeOrScanBarCode, device: WifiP2pDevice) = PeerDeviceHandler(makeOrScanBarCode)(device)

/**
 * Discovery stops on its own after a while; it is started again while this screen looks for peers.
 */
suspend fun discoveryHandler(makeOrScanBarCode: MakeOrScanBarCode, discovering: Boolean) {
    if (!discovering) makeOrScanBarCode.manager.mDiscoverPeer(makeOrScanBarCode.channel)
}

/**
 * Not a suspend function: the peer list is processed right away on the receiver's callback.
 */
fun devicePeerHandler(makeOrScanBarCode: MakeOrScanBarCode, peers: List<WifiP2pDevice>) = OnDevicePeerAvailable(makeOrScanBarCode)(peers)

suspend fun qrCodeReadyHandler(makeOrScanBarCode: MakeOrScanBarCode) = MakeQrCodeLifecycleObserver(makeOrScanBarCode).execute()

suspend fun qrCodeFailedHandler(context: Context, makeOrScanBarCode: MakeOrScanBarCode) = MakeQrCodeErrorHandler(context, makeOrScanBarCode).execute()

suspend fun qrBitmapHandler(context: Context, bitmap: Bitmap?, makeOrScanBarCode: MakeOrScanBarCode) =
    ShowQrCodeBitmap(context, bitmap, makeOrScanBarCode).execute()

/**
 * Called from a CoroutineExceptionHandler outside any coroutine context, so EmptyCoroutineContext
 * is passed along with the exception.
 */
fun cameraExceptionHandler(makeOrScanBarCode: MakeOrScanBarCode, context: Context, exception: Throwable) =
    StartCameraExceptionHandler(makeOrScanBarCode, context).handleException(EmptyCoroutineContext, exception)

/**
 * The receiver's camera: a preview whose frames go to the barcode scanner. A scanned
 * "<deviceName>-/<package>" names the sender, which is connected to once discovery finds it.
 */
suspend fun startCameraAction(makeOrScanBarCode: MakeOrScanBarCode, context: Context) = coroutineScope {
    // Limited to QR codes, so other barcode formats in view are not decoded.
    val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
    // Stored on the fragment so onDestroyView can close it.
    makeOrScanBarCode.barcodeScanner = scanner
    val cameraController = LifecycleCameraController(context)
    // Frames are analyzed on the main executor, so the success listener below can change fragment
    // state directly.
    cameraController.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context)) { imageProxy ->
        val image = imageProxy.image
        if (image == null) {
            // Every ImageProxy must be closed, or CameraX stops delivering new frames; a frame
            // without an image is closed and skipped.
            imageProxy.close()
            return@setImageAnalysisAnalyzer
        }
        // The frame's rotation is passed so the scanner reads the code upright.
        scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes ->
                val payload = barcodes.firstOrNull()?.rawValue ?: return@addOnSuccessListener
                // Only the first payload containing "-/" is accepted; the flag is set before the
                // connecting step so that frames decoded later return here.
                if (makeOrScanBarCode.scanDone || !payload.contains("-/")) return@addOnSuccessListener
                makeOrScanBarCode.scanDone = true
                FireBaseEventManager.logEvent(eventName = "Receiver_QR_Code_Scanned")
                // Only the text before the first "-/" is kept as the sender's device name.
                ConnectingAnimationAction(makeOrScanBarCode, payload.split("-/")[0])
                    .execute(makeOrScanBarCode.viewLifecycleOwner.lifecycleScope)
            }
            .addOnCompleteListener { imageProxy.close() }
    }
    // Binding to the view's lifecycle stops the camera when the view is destroyed.
    cameraController.bindToLifecycle(makeOrScanBarCode.viewLifecycleOwner)
    SetCameraControllerAction(makeOrScanBarCode.binding.previewView, cameraController).execute()
    // Discovery and the receiver-state observer run as children, so this coroutineScope suspends
    // until both finish.
    launch { startCameraDiscovery(makeOrScanBarCode) }
    launch { ReceiverStateObserver(makeOrScanBarCode).execute() }
}

fun LazyListScope.peerItems(makeOrScanBarCode: MakeOrScanBarCode, scope: CoroutineScope) = PeerListContent(makeOrScanBarCode, scope)(this)

suspend fun connectToDevice(makeOrScanBarCode: MakeOrScanBarCode, deviceAddress: String) = makeOrScanBarCode.connectToOtherDevice(deviceAddress)

/**
 * Runs inside the service's IO job started by startClient, and receives the group owner address as
 * the host.
 */
suspend fun clientJobAction(service: SendOrReceiveService, host: String, makeOrScanBarCode: MakeOrScanBarCode) = service.startClient(host, makeOrScanBarCode)
