/*
 * Robolectric tests of pairing in both roles. Wi-Fi Direct is replaced by ShadowWifiDirect, whose
 * shared static fields openPairing resets and each test then sets. The sender's QR image is
 * decoded with ZXing. On the scanning side, the camera is fed the PNG whose path is in the
 * camera.picture system property, which is cleared after every test. Transfers run over real
 * sockets on the loopback address while waitSlowClock advances the main looper slower than real
 * time.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import com.example.smartswitch.CloseActivities
import org.junit.Rule
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.wifi.p2p.WifiP2pDevice
import com.example.smartswitch.close
import com.example.smartswitch.tapComposeText
import com.example.smartswitch.transferService
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertFalse
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.example.smartswitch.MainActivity
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedModel
import com.example.smartswitch.idleFor
import com.example.smartswitch.launchMainActivity
import com.example.smartswitch.storeSettings
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.example.smartswitch.waitUntil
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWifiDirect::class])
class PairingTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The shadow's fields are static and outlive a test, so they are reset before every launch.
     * The screen is then opened by a deep link whose last path segment carries the role.
     */
    private fun openPairing(fromSender: Boolean): MainActivity {
        storeSettings(privacyAccepted = true)
        ShadowWifiDirect.connection = WifiP2pInfo()
        ShadowWifiDirect.peers = listOf()
        ShadowWifiDirect.connectedTo = null
        val activity = launchMainActivity().get()
        activity.navController.navigate(Uri.parse("https://makeorscanbarcode/$fromSender"))
        idleFor(2)
        return activity
    }

    /** The QR code as drawn over a white page. */
    private fun decode(image: ImageView): String {
        // Only a BitmapDrawable can be read here; tests wait for one before decoding.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Fully transparent pixels (alpha, the top 8 bits, equal to 0) become -1, i.e. opaque
        // white 0xFFFFFFFF, so the code is read as dark modules on a white page.
        val onWhite = pixels.map { if (it ushr 24 == 0) -1 else it }.toIntArray()
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)
        // ZXing throws if it finds no code, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun senderShowsItsNameAsAQrCodeAndHelp() {
        val activity = openPairing(fromSender = true)
        val qr = activity.findViewById<ImageView>(R.id.qrCodeImg)!!
        assertTrue(waitUntil { qr.drawable is BitmapDrawable })
        // The decoded text begins with the name that ShadowWifiDirect.requestDeviceInfo gives this
        // device.
        assertEquals("Pixel-/com.example.smartswitch", decode(qr))
        // Showing the code puts the sender's state into WAITINGFORBARCODE.
        assertEquals(TransferState.WAITINGFORBARCODE.state, activity.mService!!.currentSenderTransferState.value?.state)

        activity.findViewById<View>(R.id.scanBarCodeHelpBtn1)!!.performClick()
        idleFor(1)
        assertEquals(R.id.helpBottomFragmen, activity.navController.currentDestination?.id)
    }

    /**
     * The phone that discovery finds; a connection to it is recognised by its device address in
     * connectedTo.
     */
    private val sendersPhone = WifiP2pDevice().apply { deviceName = "Pixel"; deviceAddress = "02:00:00:00:00:02" }

    /** The picture in front of the receiver's camera, as a PNG file on a white page. */
    private fun cameraSees(picture: Bitmap) {
        // The picture gets a 40 px white margin on every side, 80 px more in each dimension, which
        // gives the reader a quiet zone around the code.
        val page = Bitmap.createBitmap(picture.width + 80, picture.height + 80, Bitmap.Config.ARGB_8888)
        Canvas(page).apply { drawColor(Color.WHITE); drawBitmap(picture, 40f, 40f, null) }
        // Written to a temporary file; PNG ignores the quality argument and is lossless, so the
        // pixels are kept exactly.
        val file = File.createTempFile("camera", ".png").apply { outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The system property lives until the @After method clears it.
        System.setProperty("camera.picture", file.path)
    }

    /** The receiver's scan screen, with the sender's phone in reach of Wi-Fi Direct. */
    private fun openScanner(): MainActivity {
        // Camera permission is granted before the screen opens, so scanning can start at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openPairing(fromSender = false)
        // The peer is added only after the screen opens, so only a later discovery report can list
        // it.
        ShadowWifiDirect.peers = listOf(sendersPhone)
        // Discovery starts a moment after the camera; the sender's phone is listed once it reports.
        assertTrue(waitUntil {
            // Each poll sends the peers-changed broadcast again, because the first ones may come
            // before the screen listens; polling stops once availableDevices fills.
            app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
            scanner(activity).viewModel.availableDevices.isNotEmpty()
        })
        return activity
    }

    /**
     * Runs the looper while the sockets work in real time, with its clock at a fifth of real time:
     * the app's short waits pass, its connection timeouts do not run out.
     */
    private fun waitSlowClock(seconds: Long, condition: () -> Boolean): Boolean {
        // The deadline is in real time, not in the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 10 ms while at least 50 ms of real time pass,
            // about a fifth; 20 real seconds advance the app's clock by at most about 4 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(50)
        }
        // Checked once more, so a condition met at the deadline still counts.
        return condition()
    }

    /**
     * single() fails the test if there is no scanner fragment or more than one.
     */
    private fun scanner(activity: MainActivity) = activity.supportFragmentManager.fragments.first()
        .childFragmentManager.fragments.filterIsInstance<MakeOrScanBarCode>().single()

    @After
    fun noPicture() {
        // Clears the picture so that a later test's camera does not see this one.
        System.clearProperty("camera.picture")
    }

    // Real pixels, so that the camera stand-in reads the picture file that the test writes.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun receiverScansTheSendersQrCodeConnectsAndReceives() {
        // The sender's screen is opened first only to draw the real code that the scanner will
        // see.
        val senderPhone = openPairing(fromSender = true)
        val senderScreen = senderPhone.findViewById<ImageView>(R.id.qrCodeImg)!!
        assertTrue(waitUntil { senderScreen.drawable is BitmapDrawable })
        cameraSees((senderScreen.drawable as BitmapDrawable).bitmap)
        // The sender's phone is another device: its screen must not answer this phone's broadcasts.
        senderPhone.close()
        idleFor(1)

        val activity = openScanner()
        // Scanning the code must lead to a connect to the sender's address; up to 20 seconds are
        // allowed.
        assertTrue(waitUntil(20) { ShadowWifiDirect.connectedTo == sendersPhone.deviceAddress })

        // The scanning phone is reported as group owner at the loopback address, so it is the side
        // that opens the server.
        ShadowWifiDirect.connection = WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = true
            groupOwnerAddress = InetAddress.getByName("127.0.0.1")
        }
        // The broadcast announces the changed connection; asked for details, the shadow returns
        // the value set above.
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION))
        // A 40,000-byte pattern of it * 7, wrapped to a byte, so a misplaced or lost chunk changes
        // the result.
        val bytes = ByteArray(40_000) { (it * 7).toByte() }
        val photo = File.createTempFile("scanned", ".jpg").apply { writeBytes(bytes) }
        // A second service stands for the other phone and sends the selected photo.
        val sender = transferService().apply { isSender = true }
        sender.selectedDataFromSender.value = arrayListOf(
            DataSelectedModel(name = "scanned.jpg", mimeType = DataType.DATA_IMAGE.dataType, filePath = photo.path, fileLength = photo.length())
        )
        // From here the clock runs slower than real time, so that the scanner's connection timeout
        // does not run out while the server opens and the files cross the socket.
        assertTrue(waitSlowClock(10) { activity.mService!!.mSocket != null })
        sender.startClient("127.0.0.1") { }
        assertTrue(waitSlowClock(20) { activity.mService!!.currentReceiverTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state })
        // Received images land in the image subfolder of the receive folder under Downloads, under
        // the sent name.
        val received = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${SendOrReceiveService.REC_DATA_DIR_NAME}/image/scanned.jpg"
        )
        assertArrayEquals(bytes, received.readBytes())
    }

    @Test
    fun aPeerTappedInTheListIsConnectedTo() {
        val activity = openScanner()
        idleFor(1)
        // Tapping the listed phone's connect button must connect to its address without any scan.
        assertTrue(tapComposeText(activity.window.decorView, activity.getString(R.string.connect)))
        assertTrue(waitUntil { ShadowWifiDirect.connectedTo == sendersPhone.deviceAddress })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aPictureWithoutTheSendersCodeConnectsNothing() {
        val greyScreen = openScanner()
        // No picture is set, so three idles pass without any connection, and the screen stays put.
        idleFor(3)
        assertEquals(null, ShadowWifiDirect.connectedTo)
        assertEquals(R.id.nav_makeorscanbarcode, greyScreen.navController.currentDestination?.id)

        // A valid QR code that holds only the device name and not the sender's full text; the
        // scanner must reject it.
        val matrix = QRCodeWriter().encode("Pixel", BarcodeFormat.QR_CODE, 200, 200)
        cameraSees(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            // True modules of the 200 × 200 matrix become black pixels, the rest white.
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        })
        // A second scanner screen, this time with the other code in front of its camera.
        val otherCode = openScanner()
        idleFor(3)
        assertEquals(null, ShadowWifiDirect.connectedTo)
        assertFalse(scanner(otherCode).scanDone)
    }

    @Test
    fun aFormedGroupConnectsTheSenderToTheOwnerAndTransfers() {
        // 50,000 bytes counting 0..255 over and over.
        val bytes = ByteArray(50_000) { it.toByte() }
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        val activity = openPairing(fromSender = true)
        activity.mService!!.selectedDataFromSender.value = arrayListOf(
            DataSelectedModel(name = "photo.jpg", mimeType = DataType.DATA_IMAGE.dataType, filePath = photo.path, fileLength = photo.length())
        )
        // This service plays the group owner and listens as receiver.
        val owner = transferService().apply { isSender = false }
        owner.startServer { }
        // Gives the server thread real time to start listening before the sender tries to connect.
        Thread.sleep(300)

        // This time the phone showing the code is not the group owner, so it connects as client to
        // the owner at the loopback address.
        ShadowWifiDirect.connection = WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = false
            groupOwnerAddress = InetAddress.getByName("127.0.0.1")
        }
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION))
        // The clock runs slower than real time, so that the sender's screen does not time out while
        // the files cross the socket.
        assertTrue(waitSlowClock(30) { owner.currentReceiverTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state })
        val received = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${SendOrReceiveService.REC_DATA_DIR_NAME}/image/photo.jpg"
        )
        assertArrayEquals(bytes, received.readBytes())
        // After the transfer the sender's screen moves on to the success screen.
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.sendOrReceiveSuccess })
    }
}
