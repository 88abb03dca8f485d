package com.example.smartswitch.ui.makeorscanbarcode

import android.Manifest
import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWifiDirect::class])
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openPairing(fromSender: Boolean): MainActivity {
        storeSettings(privacyAccepted = true)
        ShadowWifiDirect.connection = WifiP2pInfo()
        val activity = launchMainActivity().get()
        activity.navController.navigate(Uri.parse("https://makeorscanbarcode/$fromSender"))
        idleFor(2)
        return activity
    }

    /** The QR code as drawn over a white page. */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val onWhite = pixels.map { if (it ushr 24 == 0) -1 else it }.toIntArray()
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun senderShowsItsNameAsAQrCodeAndHelp() {
        val activity = openPairing(fromSender = true)
        val qr = activity.findViewById<ImageView>(R.id.qrCodeImg)!!
        assertTrue(waitUntil { qr.drawable is BitmapDrawable })
        assertEquals("Pixel-/com.example.smartswitch", decode(qr))
        assertEquals(TransferState.WAITINGFORBARCODE.state, activity.mService!!.currentSenderTransferState.value?.state)

        activity.findViewById<View>(R.id.scanBarCodeHelpBtn1)!!.performClick()
        idleFor(1)
        assertEquals(R.id.helpBottomFragmen, activity.navController.currentDestination?.id)
    }

    @Test
    fun receiverWhoseCameraCannotStartLeavesWithAMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openPairing(fromSender = false)
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.nav_sendorreceiveselection })
        assertEquals(app.getString(R.string.someThingWentWrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFormedGroupConnectsTheSenderToTheOwnerAndTransfers() {
        val bytes = ByteArray(50_000) { it.toByte() }
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        val activity = openPairing(fromSender = true)
        activity.mService!!.selectedDataFromSender.value = arrayListOf(
            DataSelectedModel(name = "photo.jpg", mimeType = DataType.DATA_IMAGE.dataType, filePath = photo.path, fileLength = photo.length())
        )
        val owner = Robolectric.buildService(SendOrReceiveService::class.java).create().get().apply { isSender = false }
        owner.startServer { }
        Thread.sleep(300)

        ShadowWifiDirect.connection = WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = false
            groupOwnerAddress = InetAddress.getByName("127.0.0.1")
        }
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION))

        assertTrue(waitUntil(20) { owner.currentReceiverTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state })
        val received = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${SendOrReceiveService.REC_DATA_DIR_NAME}/image/photo.jpg"
        )
        assertArrayEquals(bytes, received.readBytes())
        assertTrue(waitUntil { activity.navController.currentDestination?.id == R.id.sendOrReceiveSuccess })
    }
}
