/*
 * Tests the transfer service end to end over a real loopback socket under Robolectric. Each test
 * takes service instances from transferService and marks one as sender. One side calls startServer
 * and sleeps 300 ms to be listening, then the other side dials 127.0.0.1. The tests then poll the
 * services' transfer-state flows with waitUntil. They cover a full transfer of a file and a
 * contact, a cancel on one side failing both, a cancelled client still closing its socket, and a
 * peer that stops mid-file.
 */
package com.example.smartswitch.utill.services

import android.Manifest
import android.os.Environment
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedContactModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.CommunicationModel
import com.example.smartswitch.ui.makeorscanbarcode.MakeOrScanBarCode
import com.example.smartswitch.ui.makeorscanbarcode.startClient
import com.example.smartswitch.utill.enums.Communication
import com.example.smartswitch.utill.enums.FileTransferringState
import kotlinx.coroutines.Job
import org.junit.Assert.assertNotEquals
import java.io.ObjectOutputStream
import java.net.Socket
import com.example.smartswitch.CloseActivities
import com.example.smartswitch.transferService
import com.example.smartswitch.waitUntil
import org.junit.Rule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    @get:Rule
    val closeActivities = CloseActivities()

    private val app = RuntimeEnvironment.getApplication()

    private fun service(sender: Boolean) = transferService().apply { isSender = sender }

    @Test
    fun filesAndContactsArriveWithTheirBytesOverTheSocket() {
        // The receiver stores the contact and the test reads it back through dataGetter, so both
        // contact permissions are granted in the shadow first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
        // The seed 7 gives the same 100 000 bytes on every run, so a mismatch in the received file
        // can be reproduced.
        val bytes = Random(7).nextBytes(100_000)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        val sender = service(sender = true)
        val receiver = service(sender = false)
        sender.selectedDataFromSender.value = arrayListOf(
            DataSelectedModel(name = "photo.jpg", mimeType = DataType.DATA_IMAGE.dataType, filePath = photo.path, fileLength = photo.length()),
            DataSelectedModel(mimeType = DataType.DATA_CONTACT.dataType, contactModel = DataSelectedContactModel(name = "Ann", phonenumber = "555"))
        )

        receiver.startServer { }
        // The server must be listening before the client dials. This sleep gives it 300 ms to get
        // there.
        Thread.sleep(300)
        sender.startClient("127.0.0.1") { }

        // Both sides must reach TRANSFER_COMPLETED, using the longer bound of 20 for the 100
        // 000-byte file.
        assertTrue(waitUntil(20) {
            receiver.currentReceiverTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state &&
                sender.currentSenderTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state
        })
        // The receiver files an image under the service's receive directory, in an image folder
        // inside public Downloads, keeping the sender's name photo.jpg.
        val received = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${SendOrReceiveService.REC_DATA_DIR_NAME}/image/photo.jpg"
        )
        assertArrayEquals(bytes, received.readBytes())
        // The contact can land after the states read completed, so the test waits for it before
        // comparing name and number.
        assertTrue(waitUntil { runBlocking { receiver.dataGetter.getAllContacts() }.orEmpty().isNotEmpty() })
        assertEquals(listOf("Ann" to "555"), runBlocking { receiver.dataGetter.getAllContacts() }!!.map { it.name to it.phonenumber })
    }

    /** A sender with a 32 MB video selected, too big to cross before the test steps in, and a receiver. */
    private fun bigVideoToSend(): Pair<SendOrReceiveService, SendOrReceiveService> {
        // 32 * 1024 * 1024 = 33 554 432 zero bytes.
        val big = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(32 * 1024 * 1024)) }
        val sender = service(sender = true)
        sender.selectedDataFromSender.value = arrayListOf(
            DataSelectedModel(name = "video.mp4", mimeType = DataType.DATA_VIDEO.dataType, filePath = big.path, fileLength = big.length())
        )
        return sender to service(sender = false)
    }

    @Test
    fun cancellingOnOneSideFailsTheOther() {
        val (sender, receiver) = bigVideoToSend()
        // The receiver cancels as the transfer starts, in its own thread, before the file could all arrive.
        val cancelled = CoroutineScope(Dispatchers.Unconfined).launch {
            receiver.currentReceiverTransferState.first { it?.state == TransferState.TRANSFERRING.state }
            receiver.closeSocket()
        }
        receiver.startServer { }
        Thread.sleep(300)
        sender.startClient("127.0.0.1") { }
        // This makes sure the cancel really happened before either side's failure is checked.
        assertTrue(waitUntil { cancelled.isCompleted })

        // Closing only the receiver's socket must surface on the sender as TRANSFER_FAILED. The
        // receiver must also end failed rather than completed.
        assertTrue(waitUntil(20) { sender.currentSenderTransferState.value?.state == TransferState.TRANSFER_FAILED.state })
        assertTrue(waitUntil { receiver.currentReceiverTransferState.value?.state == TransferState.TRANSFER_FAILED.state })
    }

    @Test
    fun aCancelledClientStillClosesItsConnectionAfterTheGracePeriod() {
        val (sender, receiver) = bigVideoToSend()
        // Roles are reversed from the other tests: the sender listens and the receiver dials, as
        // the scanning screen does.
        sender.startServer { }
        Thread.sleep(300)
        // The receiving scan screen's client, cancelled as the transfer starts.
        lateinit var client: Job
        // The watcher is launched first so it cannot miss TRANSFERRING. lateinit on client lets it
        // refer to the job created after it.
        val cancelled = CoroutineScope(Dispatchers.Unconfined).launch {
            receiver.currentReceiverTransferState.first { it?.state == TransferState.TRANSFERRING.state }
            client.cancel()
        }
        // The client runs in its own Job on Dispatchers.IO so the watcher can cancel it
        // mid-transfer.
        client = CoroutineScope(Dispatchers.IO).launch { receiver.startClient("127.0.0.1", MakeOrScanBarCode()) }
        assertTrue(waitUntil { cancelled.isCompleted })
        // Even after its coroutine is cancelled, the receiver's socket must end up closed within
        // the longer bound of 20.
        assertTrue(waitUntil(20) { receiver.socket?.isClosed == true })
    }

    @Test
    fun aFileCutShortFailsTheReceiveAndIsNotShownReceived() {
        val receiver = service(sender = false)
        receiver.startServer { }
        Thread.sleep(300)
        val cut = DataSelectedModel(name = "cut.jpg", mimeType = DataType.DATA_IMAGE.dataType, filePath = "cut.jpg", fileLength = 1000)
        // A sender that announces 1000 bytes and is gone after 400.
        Socket("127.0.0.1", SendOrReceiveService.PORT).use { peer ->
            ObjectOutputStream(peer.getOutputStream()).apply {
                // ObjectOutputStream buffers what it writes. flush sends both messages before the
                // raw file bytes go onto the same socket stream, keeping the header ahead of the
                // data.
                writeObject(CommunicationModel(Communication.ALL_DATA_INFO, arrayListOf(cut)))
                writeObject(CommunicationModel(Communication.SINGLE_FILE_RECEIVING, cut))
                flush()
            }
            // After 400 of the 1000 announced bytes, use closes the socket, so the receiver hits
            // end of stream 600 bytes short.
            peer.getOutputStream().apply { write(ByteArray(400)); flush() }
        }
        assertTrue(waitUntil(20) { receiver.currentReceiverTransferState.value?.state == TransferState.TRANSFER_FAILED.state })
        // Some bytes did arrive, yet the file's own status must not read completed.
        assertNotEquals(FileTransferringState.TRANSFER_COMPLETED.state, receiver.currentFileSendOrReceiveDetail.value?.status)
    }
}
