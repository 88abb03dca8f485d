/*
 * Runs one peer-to-peer transfer session as a bound foreground service. One device sends the
 * selected items and the other receives them over a single TCP socket. startServer or startClient
 * opens the socket on an IO coroutine kept in transferJob, then hands it to sendData or
 * receiveData based on isSender, so either end of the connection can take either role. The sender
 * writes serialized CommunicationModel messages: the item list, one header per item with raw file
 * bytes after it, then COMPLETED. The receiver reads them in a loop, and both sides publish
 * progress through the MutableStateFlow fields that bound screens reach via LocalBinder.
 */
package com.example.smartswitch.utill.services

import android.content.ContentProviderOperation
import android.content.Intent
import android.net.wifi.p2p.WifiP2pManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.CommunicationModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedModel
import com.example.smartswitch.utill.database.DataGetter
import com.example.smartswitch.utill.enums.Communication
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.enums.FileTransferringState
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.formatDuration
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.NotificationManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.OutputStream
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hilt fills dataGetter when the service is created. LifecycleService supplies lifecycleScope,
 * which runs every transfer, contact and cleanup coroutine here, so all of them are cancelled when
 * the service is destroyed.
 */
@AndroidEntryPoint(LifecycleService::class)
class SendOrReceiveService : Hilt_SendOrReceiveService() {
    /**
     * The same binder instance is returned to every client that binds.
     */
    private val binder = LocalBinder()
    /**
     * Read only after the socket connects, in both startServer and startClient. Set it before
     * calling either one, because it alone decides whether this end runs sendData or receiveData.
     */
    var isSender = false
    var isFromPhoneClone = false
    /**
     * socket holds the connected socket on both the server path and the client path. mSocket is
     * only set by startServer.
     */
    var socket: Socket? = null
    var mSocket: ServerSocket? = null
    /**
     * The streams are kept as fields so that closeSocket can close them from any coroutine,
     * including the cleanup launched by cancelAndRemoveGroup.
     */
    var outPutStream: OutputStream? = null
    var objectOutStream: ObjectOutputStream? = null
    var objectInputStream: ObjectInputStream? = null
    var dataOutPutStream: DataOutputStream? = null

    /**
     * observeConnectionJob is started inside sendData or receiveData and cancelled in their
     * finally blocks.
     */
    var transferJob: Job? = null
    var observeConnectionJob: Job? = null
    /**
     * Set to true in onStartCommand and never reset anywhere in this class.
     */
    var isServiceRunning: Boolean = false

    @Inject
    lateinit var dataGetter: DataGetter

    /**
     * The items the sender transmits, in this order. It must be filled before the connection is
     * made, because sendData sums it at the start.
     */
    val selectedDataFromSender =
        MutableStateFlow<ArrayList<DataSelectedModel>>(arrayListOf())

    var inputStream: InputStream? = null

    /**
     * Each state holds a TransferState string plus byte counts. The sender and receiver ends
     * publish separately, so one service can show either role.
     */
    val currentSenderTransferState = MutableStateFlow<TransferStateModel?>(null)
    val currentReceiverTransferState = MutableStateFlow<TransferStateModel?>(null)
    /**
     * Sum of fileLength over all items of the transfer. For example, files of 1,000 and 2,500
     * bytes give 3,500. sendData recomputes it from selectedDataFromSender, and receiveData
     * recomputes it from the ALL_DATA_INFO list.
     */
    var sendOrReceiveDataTotalSize: Long = 0
    /**
     * Milliseconds from the start of the send or receive loop to its end, whether the transfer
     * succeeded or failed.
     */
    var sendOrReceiverTotalTime: Long = 0
    val currentFileSendOrReceiveDetail = MutableStateFlow<CurrentFileSendOrReceiveDetail?>(null)

    /**
     * Holds the full item list announced by the sender. It stays null until the ALL_DATA_INFO
     * message arrives.
     */
    var receiverAllData: ArrayList<DataSelectedModel>? = null


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // LifecycleService needs this super call to dispatch its lifecycle events, which
        // lifecycleScope depends on.
        super.onStartCommand(intent, flags, startId)
        Log.d("service", "onStartCommand")
        isServiceRunning = true
        // The notification channel is created before the notification is posted, because on
        // Android 8 and later a notification can't be posted to a channel that doesn't exist.
        NotificationManager.makeNotiChannel(applicationContext)
        startForeground(
            ForegroundServiceNotiId,
            NotificationManager.makeForegroundServiceNoti(applicationContext),
        )
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand with a null intent, which this method doesn't read.
        return START_STICKY
    }

    fun updateForegroundServiceNoti() {
        // Only on Android 13 and later: if this package has no active notification,
        // startForeground is called again with the same id to post the foreground notification
        // anew.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            val activeNotifications = notificationManager.activeNotifications
            val appNotifications =
                activeNotifications.filter { it.packageName == applicationContext.packageName }
            if (appNotifications.isEmpty()) {
                startForeground(
                    ForegroundServiceNotiId,
                    NotificationManager.makeForegroundServiceNoti(applicationContext),
                )
            }
        }
    }


    /**
     * Opens a server socket on PORT and waits for exactly one peer. Every failure except a
     * closed-socket error is reported through unableToMakeServer and logged as an event.
     */
    fun startServer(unableToMakeServer: suspend (String) -> Unit) {
        transferJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                mSocket = ServerSocket(PORT)
                // accept blocks until a peer connects. If closeSocket closes mSocket first, accept
                // throws instead of returning.
                socket = mSocket?.accept()
                if (isSender) {
                    sendData(socket)
                } else {
                    receiveData(socket)
                }
            } catch (e: CancellationException) {
                Log.d("my_app_issue", "server issue cancelation ${e.message}")
            } catch (e: Exception) {
                Log.d("my_app_issue", "server issue${e.message}")
                // A SocketException with the message "Socket closed" is what accept throws when
                // the server socket is closed while waiting. That case is not reported as a
                // failure.
                if (!(e is SocketException && e.message == "Socket closed")) {
                    unableToMakeServer(e.message.toString())
                    FireBaseEventManager.logEventForService(
                        listOf("Reason" to e.message.toString()),
                        "Server_socket_issue",
                        lifecycleScope
                    )
                }


            } finally {
                Log.d("my_app_issue", "server finally block ")
                // Not cancellable, so a cancelled transfer still closes its sockets and group.
                withContext(NonCancellable) {
                    // The socket stays open for SOCKET_CLOSED_TIME (3,000 ms) after the last
                    // message is written. Then cancelAndRemoveGroup closes the streams and removes
                    // the group.
                    delay(SOCKET_CLOSED_TIME)
                    cancelAndRemoveGroup()
                }
            }
        }
        transferJob?.invokeOnCompletion { }
    }

    /**
     * contents is the server peer's host address. An empty value is only logged; the connection is
     * still attempted and then fails into the catch block.
     */
    fun startClient(
        contents: String,
        notConnectedWithSameNetWork: suspend () -> Unit,
    ) {
        if (contents.isEmpty()) {
            FireBaseEventManager.logEvent(eventName = "Client_host_address_empty")

        }


        transferJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                socket = Socket()
                // The connect timeout is 15,000 ms. No reply in time raises
                // SocketTimeoutException, and a refused port raises ConnectException.
                socket?.connect(InetSocketAddress(contents, PORT), 15000)
                if (isSender) {
                    sendData(socket)
                } else {
                    receiveData(socket)
                }

            } catch (e: CancellationException) {
                Log.d("my_app_issue", "client issue cancelation ${e.message}")
            } catch (e: Exception) {
                Log.d("my_app_issue", "client issue ${e.message}")
                // Both exceptions mean the server could not be reached. The callback runs on the
                // main thread through startClientErrorHandler.
                if (e is SocketTimeoutException || e is ConnectException) {
                    withContext(Dispatchers.Main) {
                        startClientErrorHandler(
                            e,
                            notConnectedWithSameNetWork,
                        )
                    }
                } else {
                    // Any other error is logged only if this end's receiver hadn't already
                    // completed, so an error raised after a finished receive is not counted as a
                    // connection issue.
                    if (currentReceiverTransferState.value?.state != TransferState.TRANSFER_COMPLETED.state) {
                        FireBaseEventManager.logEventForService(
                            listOf("Reason" to e.message.toString()),
                            "Client_connection_issues",
                            lifecycleScope
                        )
                    }
                }

            } finally {
                Log.d("my_app_issue", "client finally block ")
                // Not cancellable, so a cancelled transfer still closes its sockets and group.
                withContext(NonCancellable) {
                    delay(SOCKET_CLOSED_TIME)
                    cancelAndRemoveGroup()
                }
            }
        }
    }

    /**
     * Each close has its own try, so one failing stream doesn't stop the others from closing. Null
     * fields are skipped and close errors are swallowed.
     */
    fun closeSocket() {
        try {
            outPutStream?.close()
        } catch (e: Exception) {
        }
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
        try {
            dataOutPutStream?.close()
        } catch (e: Exception) {
        }
        try {
            objectOutStream?.close()
        } catch (e: Exception) {
        }
        try {
            objectInputStream?.close()
        } catch (e: Exception) {
        }
        try {
            socket?.close()
        } catch (e: Exception) {
        }
        try {
            mSocket?.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs inside coroutineScope, which doesn't return until its children end. That is why the
     * finally block cancels observeConnectionJob.
     */
    suspend fun sendData(socket: Socket?) = coroutineScope {
        // The total is reset before summing so that a second transfer doesn't add to the previous
        // one's size.
        sendOrReceiveDataTotalSize = 0
        selectedDataFromSender.value.forEach { model ->
            sendOrReceiveDataTotalSize += model.fileLength
        }



        currentSenderTransferState.value = TransferStateModel(
            TransferState.BARCODESCANNEDSUCCESSFULLY.state, sendOrReceiveDataTotalSize
        )


        if (socket != null) {
            outPutStream = socket.getOutputStream()
            inputStream = socket.getInputStream()
            // ObjectOutputStream writes its stream header as soon as it is built, and the
            // receiver's ObjectInputStream constructor reads that header.
            objectOutStream = ObjectOutputStream(outPutStream)

            // A child of this scope that is handed the service. It is cancelled in the finally
            // block below.
            observeConnectionJob = launch {
                observeSenderConnection(this@SendOrReceiveService)
            }


            val startTime = System.currentTimeMillis()

            try {
                // The first message carries the whole item list, so the receiver can compute the
                // total size before any bytes arrive.
                objectOutStream?.writeObject(
                    CommunicationModel(
                        Communication.ALL_DATA_INFO, selectedDataFromSender.value
                    )
                )
                currentSenderTransferState.value = TransferStateModel(
                    TransferState.TRANSFERRING.state, sendOrReceiveDataTotalSize
                )
                // Contacts travel entirely inside their model. Files send a header first and then
                // their raw bytes.
                selectedDataFromSender.value.forEach { model ->
                    if (model.mimeType == DataType.DATA_CONTACT.dataType) {
                        objectOutStream?.writeObject(
                            CommunicationModel(
                                Communication.CONTACT_RECEIVING, model
                            )
                        )
                    } else {
                        objectOutStream?.writeObject(
                            CommunicationModel(
                                Communication.SINGLE_FILE_RECEIVING, model
                            )
                        )

                        // The file bytes go to the raw outPutStream rather than objectOutStream.
                        // The receiver reads them from its raw inputStream after the matching
                        // header.
                        outPutStream?.let { safeOutput ->
                            sendFile(
                                model.filePath.toString(),
                                safeOutput,
                                sendOrReceiveDataTotalSize,
                                model
                            )
                        }
                    }
                }
                // COMPLETED is what ends the receiver's read loop and sets its state to completed.
                objectOutStream?.writeObject(
                    CommunicationModel(
                        Communication.COMPLETED, null
                    )
                )
                Log.d("time", "$sendOrReceiverTotalTime")
                currentSenderTransferState.value =
                    TransferStateModel(TransferState.TRANSFER_COMPLETED.state)
                playSuccessOrFailureSound(true)

            } catch (e: CancellationException) {
                Log.d("my_app_issue", "send Data cancelation ${e.message}")
            } catch (e: Exception) {
                Log.d("my_app_issue", "send Data ${e.message}")
                // Any other exception marks the send as failed, logs the reason and plays the
                // failure sound.
                currentSenderTransferState.value =
                    TransferStateModel(TransferState.TRANSFER_FAILED.state)

                FireBaseEventManager.logEventForService(
                    listOf("Reason" to e.message.toString()),
                    "Sender_Sending_Failed",
                    lifecycleScope
                )
                playSuccessOrFailureSound(false)
            } finally {
                observeConnectionJob?.cancel()
                Log.d("my_app_issue", "send Data finally block ")
            }
            // Measured after the try block, so it covers failed and cancelled sends as well as
            // successful ones.
            sendOrReceiverTotalTime = System.currentTimeMillis() - startTime


            // The duration and size are logged only for a completed send.
            if (currentSenderTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state) {
                FireBaseEventManager.logEvent(
                    listOf(
                        Pair(
                            "time",
                            "${sendOrReceiverTotalTime.formatDuration()} - ${sendOrReceiveDataTotalSize.bytesIntoHumanReadable()}"
                        )
                    ),
                    "Send_Success_Screen_Opened"
                )
            }


        } else return@coroutineScope
    }

    /**
     * Reads messages until COMPLETED, FAIL or cancellation. Files are saved under the Downloads
     * folder, and contacts are written to the phone.
     */
    suspend fun receiveData(socket: Socket?) = coroutineScope {
        var isReceiving = true



        currentReceiverTransferState.value =
            TransferStateModel(TransferState.BARCODESCANNEDSUCCESSFULLY.state)
        if (socket != null) {
            inputStream = socket.getInputStream()
            // resolveClass runs before each class in the stream is loaded. A name refused by
            // isAllowedTransferClass makes readObject throw InvalidClassException, which the outer
            // catch treats as a failed receive.
            objectInputStream = object : ObjectInputStream(inputStream) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (!isAllowedTransferClass(desc.name)) {
                        throw InvalidClassException(desc.name, "Unexpected class in transfer stream")
                    }
                    return super.resolveClass(desc)
                }
            }
            outPutStream = socket.getOutputStream()
            // Used only to reply "failed" to the sender when a FAIL message arrives.
            dataOutPutStream = DataOutputStream(outPutStream)

            try {

                // The watcher receives its own scope and the enclosing receive scope, and it is
                // cancelled on completion and in the finally block.
                observeConnectionJob = launch(Dispatchers.IO) {
                    observeReceiverConnection(this, this@coroutineScope)
                }


                // mkdir creates only one directory level, so the parent is made before the app
                // folder.
                val parentDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!parentDirectory.exists()) {
                    parentDirectory.mkdir()
                }
                val appFolder = File("$parentDirectory/${REC_DATA_DIR_NAME}")
                if (!appFolder.exists()) {
                    appFolder.mkdir()
                }

                val startTime = System.currentTimeMillis()
                objectInputStream.let { safeObjectInputStream ->
                    while (isReceiving) {
                        // The loop also stops when the receive scope is cancelled, for example by
                        // cancelling transferJob.
                        if (!isActive) {
                            break
                        } else {
                            try {
                                // A null object read from the stream matches no branch and is
                                // skipped.
                                val data =
                                    objectInputStream?.readObject() as CommunicationModel<*>?
                                data?.let { safeData ->
                                    when (safeData.status) {
                                        Communication.COMPLETED -> {
                                            currentReceiverTransferState.value =
                                                TransferStateModel(
                                                    TransferState.TRANSFER_COMPLETED.state
                                                )
                                            playSuccessOrFailureSound(true)
                                            isReceiving = false
                                        }

                                        // Sets TRANSFERRING together with the new total size,
                                        // which later failure states also carry.
                                        Communication.ALL_DATA_INFO -> {
                                            receiverAllData =
                                                safeData.data as ArrayList<DataSelectedModel>
                                            sendOrReceiveDataTotalSize = 0
                                            receiverAllData?.forEach { model ->
                                                sendOrReceiveDataTotalSize += model.fileLength
                                            }
                                            currentReceiverTransferState.value =
                                                TransferStateModel(
                                                    TransferState.TRANSFERRING.state,
                                                    sendOrReceiveDataTotalSize
                                                )
                                        }

                                        // The file's raw bytes follow this header, so they are
                                        // read from the raw inputStream rather than the object
                                        // stream, and the file is saved into appFolder.
                                        Communication.SINGLE_FILE_RECEIVING -> {
                                            inputStream?.let { safeInputStream ->
                                                receiveFile(
                                                    safeData.data as DataSelectedModel,
                                                    safeInputStream,
                                                    sendOrReceiveDataTotalSize,
                                                    appFolder
                                                )
                                            }
                                        }

                                        // Contacts are written on a separate coroutine, so the
                                        // loop doesn't wait for them. The positional arguments
                                        // match writeContact's (number, name) order.
                                        Communication.CONTACT_RECEIVING -> {
                                            val model = safeData.data as DataSelectedModel
                                            model.contactModel?.let { safeModel ->
                                                writeContact(
                                                    safeModel.phonenumber,
                                                    safeModel.name,
                                                )
                                            }
                                        }

                                        Communication.FAIL -> {
                                            currentReceiverTransferState.value =
                                                TransferStateModel(
                                                    TransferState.TRANSFER_FAILED.state,
                                                )
                                            isReceiving = false
                                            // Tells the sender through the reply stream that the
                                            // receive failed.
                                            dataOutPutStream?.writeUTF("failed")
                                        }
                                    }
                                }


                            } catch (e: EOFException) {
                                // keep reading until the transfer ends
                            }
                        }
                    }
                }
                // Elapsed time from just before the loop until the loop ends.
                sendOrReceiverTotalTime = System.currentTimeMillis() - startTime

                if (currentReceiverTransferState.value?.state == TransferState.TRANSFER_COMPLETED.state) {
                    // Completion stops the watcher here, before the success event is logged.
                    observeConnectionJob?.cancel()
                    FireBaseEventManager.logEvent(
                        listOf(
                            Pair(
                                "time",
                                "${sendOrReceiverTotalTime.formatDuration()} - ${sendOrReceiveDataTotalSize.bytesIntoHumanReadable()}"
                            )
                        ),
                        "Receiver_Success_Screen_Opened"
                    )
                }
            } catch (e: CancellationException) {
                Log.d("my_app_issue", "receive Data cancelation ${e.message}")
            } catch (e: Exception) {
                Log.d("my_app_issue", "receive data issue ${e.message}")
                // The state becomes failed only if it was still scanning or transferring. A
                // completed or already-failed result is kept when a later error, such as the peer
                // closing the socket, arrives.
                if (currentReceiverTransferState.value?.state == TransferState.TRANSFERRING.state
                    || currentReceiverTransferState.value?.state == TransferState.BARCODESCANNEDSUCCESSFULLY.state
                ) {
                    currentReceiverTransferState.value =
                        TransferStateModel(
                            TransferState.TRANSFER_FAILED.state, sendOrReceiveDataTotalSize
                        )
                    playSuccessOrFailureSound(false)
                    FireBaseEventManager.logEventForService(
                        listOf("Reason" to e.message.toString()),
                        "Receiver_Receive_Failed",
                        lifecycleScope
                    )
                }
            } finally {
                observeConnectionJob?.cancel()
                Log.d("my_app_issue", "receive data finally block")
            }
        } else return@coroutineScope
    }


    /**
     * Runs sendFileCoroutine inside its own scope. totalProgress receives the whole transfer's
     * total byte count, not bytes done.
     */
    suspend fun sendFile(
        path: String,
        outputStream: OutputStream,
        totalProgress: Long,
        dataSelectedModel: DataSelectedModel,
    ) = coroutineScope {
        sendFileCoroutine(
            path = path,
            dataSelectedModel = dataSelectedModel,
            outputStream = outputStream,
            totalProgress = totalProgress,
        )
    }


    /**
     * Hands the file model, the raw input stream, the total byte count and the target folder to
     * receiveFileCoroutine along with this service.
     */
    private suspend fun receiveFile(
        data: DataSelectedModel,
        inputStream: InputStream,
        totalProgress: Long,
        parentDir: File,
    ) = coroutineScope {
        receiveFileCoroutine(
            parentDir = parentDir,
            data = data,
            service = this@SendOrReceiveService,
            inputStream = inputStream,
            totalProgress = totalProgress,
        )
    }

    private suspend fun sendFileCoroutine(
        path: String,
        dataSelectedModel: DataSelectedModel,
        outputStream: OutputStream,
        totalProgress: Long,
    ) = coroutineScope {
        // Sends exactly fileLength bytes, as the receiver reads that many after the header.
        val fileName = dataSelectedModel.name ?: File(path).name
        // A mutable box shared with the logging coroutine. It starts from the sender state's
        // progress, so progress accumulates across files. For example, after a 4,000-byte file,
        // the next file starts counting at 4,000.
        val currentProgress = Ref.ObjectRef<Long?>().apply {
            element = currentSenderTransferState.value?.progress
        }
        // Counts bytes of the current file only, starting at zero for every file.
        val currentFileProgress = Ref.DoubleRef()
        // Runs alongside the copy loop on Default and reads the two boxes that the loop updates.
        // It is cancelled once the copy ends.
        val logJob = launch(Dispatchers.Default) {
            logSendFileProgress(
                this@SendOrReceiveService, totalProgress, currentProgress,
                dataSelectedModel.fileLength, currentFileProgress, dataSelectedModel, fileName
            )
        }
        File(path).inputStream().use { input ->
            val buffer = ByteArray(BUFFER_SIZE)
            var remainingBytes = dataSelectedModel.fileLength
            while (remainingBytes > 0 && isActive) {
                // Never reads past fileLength. For a 70,000-byte file with 32,768-byte reads, the
                // chunks are 32,768, 32,768 and 4,464.
                val bytesRead = input.read(buffer, 0, remainingBytes.coerceAtMost(buffer.size.toLong()).toInt())
                // If the file is shorter than fileLength, the loop stops early and fewer bytes are
                // sent than the receiver expects.
                if (bytesRead == -1) break
                outputStream.write(buffer, 0, bytesRead)
                remainingBytes -= bytesRead
                currentProgress.element = (currentProgress.element ?: 0) + bytesRead
                currentFileProgress.element += bytesRead
            }
            outputStream.flush()
        }
        logJob.cancel()
        // After each file, the cumulative progress is published with the total. For example,
        // progress 70,000 of 100,000 means 70% done.
        currentSenderTransferState.value = TransferStateModel(
            TransferState.TRANSFERRING.state, totalProgress, currentProgress.element ?: 0
        )
        // The per-file detail is marked completed with the bytes actually sent.
        currentFileSendOrReceiveDetail.value = CurrentFileSendOrReceiveDetail(
            fileName, dataSelectedModel.fileLength.toDouble(), dataSelectedModel.mimeType,
            currentFileProgress.element, FileTransferringState.TRANSFER_COMPLETED.state
        )
    }

    /**
     * Adds the contact to the phone's contacts and to the received-contacts table, once per name
     * and number.
     */
    private suspend fun writeContactCoroutine(name: String, number: String) {
        // A contact already stored with this name and number is skipped, so duplicates in one or
        // repeated transfers are written only once.
        if (!dataGetter.getContactByNameAndPhone(name, number).isNullOrEmpty()) return
        // Inserts one raw contact with a null account type and name, then name and phone rows.
        // Back-reference index 0 links each row to the id produced by the first insert.
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build()
        )
        try {
            // A failed batch is only logged; the contact is still recorded in dataGetter below.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (e: Exception) {
            Log.d("my_app_issue", "contact write issue ${e.message}")
        }
        dataGetter.insertContact(DataSelectionViewModel.DataSelectedContactModel(name = name, phonenumber = number))
    }

    /**
     * Logs the connection error reason, then calls the caller's callback.
     */
    private suspend fun startClientErrorHandler(e: Exception, notConnectedWithSameNetWork: suspend () -> Unit) {
        FireBaseEventManager.logEvent(listOf("reason" to e.message.toString()), "Client_connection_issues")
        notConnectedWithSameNetWork()
    }

    /**
     * Starts the write and returns at once; the database check and insert run on Default.
     */
    fun writeContact(
        number: String,
        name: String,
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            writeContactCoroutine(
                name = name,
                number = number,
            )
        }
    }

    /**
     * state is a TransferState string, totalLength is the total byte count of the transfer, and
     * progress is bytes done so far. States built with only a state string carry 0 for both.
     */
    data class TransferStateModel(
        var state: String,
        var totalLength: Long = 0,
        var progress: Long = 0,
    )


    /**
     * totalProgress is the current file's length in bytes and currentProgress is its bytes done,
     * both as Double. status is a FileTransferringState string.
     */
    data class CurrentFileSendOrReceiveDetail(
        var name: String,
        var totalProgress: Double,
        var dataType: String,
        var currentProgress: Double = 0.0,
        var status: String = FileTransferringState.TRANSFERRING.state,
    )

    /**
     * Starts the sound on Default and returns without waiting for it.
     */
    fun playSuccessOrFailureSound(isSuccess: Boolean) {
        lifecycleScope.launch(Dispatchers.Default) {
            playSuccessOrFailureSoundCoroutine(isSuccess)
        }
    }


    /**
     * Returns as soon as the cleanup coroutine is launched. That coroutine closes every stream
     * first, then runs removeGroupPeers and removeGroupLocal in parallel.
     */
    suspend fun cancelAndRemoveGroup() {
        lifecycleScope.launch(Dispatchers.Default) {
            closeSocket()
            launch() {
                removeGroupPeers()
            }
            launch() {
                removeGroupLocal()
            }
        }
    }


    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs this super call to dispatch its lifecycle events.
        super.onBind(intent)
        return binder
    }

    /**
     * Bound clients call getService to reach this instance and collect its state flows directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): SendOrReceiveService {
            return this@SendOrReceiveService
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes every stream and socket when the service is destroyed, with errors swallowed as
        // in any other call to closeSocket.
        closeSocket()
    }

    /**
     * Created on first access, so the Wi-Fi Direct system service is fetched only when group calls
     * need it.
     */
    val manager: WifiP2pManager by lazy {
        getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
    }
    internal val channel: WifiP2pManager.Channel by lazy {
        // The channel delivers callbacks on the main looper and passes no listener for channel
        // loss.
        manager.initialize(this, Looper.getMainLooper(), null)
    }

    /**
     * Removes the characters / \ : * ? " < > | from the name. For example, "a:b?.txt" becomes
     * "ab.txt".
     */
    fun replaceSpecialCharactersInFilename(filename: String): String {
        return filename.replace("[/\\\\:*?\"<>|]".toRegex(), "")
    }

    private fun isAllowedTransferClass(className: String): Boolean {
        // For "[Ljava.lang.String;", the leading '[', the 'L' and the ';' are stripped, leaving
        // "java.lang.String", which passes the package check.
        val elementName = className.trimStart('[').removePrefix("L").removeSuffix(";")
        // Primitive arrays are allowed. For example, "[B" leaves the single-letter element name
        // "B".
        if (className.startsWith("[") && elementName.length == 1) return true
        return elementName.startsWith("com.example.smartswitch.") ||
            elementName.startsWith("java.lang.") ||
            elementName.startsWith("java.util.") ||
            elementName.startsWith("kotlin.")
    }


    companion object {

        val REC_DATA_DIR_NAME = "Phone Clone"
        val SOCKET_TIMEOUT_TIME = 20.toDuration(DurationUnit.SECONDS)

        const val PROGRESS_UPDATE_DURATION: Long = 700
        /**
         * Milliseconds that the connection coroutines wait before cancelAndRemoveGroup runs.
         */
        const val SOCKET_CLOSED_TIME: Long = 3000
        /**
         * Used both for the server socket and for the client connection, so the two ends must
         * agree on this value.
         */
        const val PORT = 5050
        /**
         * The read chunk size in bytes for sending files, 32 KiB.
         */
        const val BUFFER_SIZE = 32768
        const val ForegroundServiceNotiId = 1
        const val ForegroundServiceNotiChannel = "123"
        val providerLink = "com.smartswitch.shareit.datashare.sharefiles.provider"
    }

}
