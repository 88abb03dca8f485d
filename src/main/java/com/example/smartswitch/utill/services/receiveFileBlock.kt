/*
 * Receives one file from a stream shared across files into a per-type folder under parentDir. The
 * folder and file paths are checked by canonical path before anything is written. A timer job
 * republishes the byte counters that the read loop advances to the service's state holders. Once
 * every byte has arrived, completion goes to the service's lifecycle scope, a completed state is
 * published and the timer job is cancelled.
 */
package com.example.smartswitch.utill.services

import androidx.lifecycle.lifecycleScope

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.enums.FileTransferringState
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.services.SendOrReceiveService.CurrentFileSendOrReceiveDetail
import com.example.smartswitch.utill.services.SendOrReceiveService.TransferStateModel

import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Writes exactly data.fileLength bytes from the shared stream to parentDir/mimeType/name. A stream
 * that ends early, or a cancellation, leaves the file short and throws an IOException.
 */
suspend fun CoroutineScope.receiveFileCoroutine(
    parentDir: File,
    data: DataSelectedModel,
    service: SendOrReceiveService,
    inputStream: InputStream,
    totalProgress: Long,
) {
    val path = "$parentDir/${data.mimeType}"
    val fileDir = File(path)
    // A mimeType holding path segments such as "../x" would resolve outside parentDir and is
    // rejected here.
    if (!isWithinDirectory(parentDir, fileDir)) {
        throw IOException("Invalid target directory: ${data.mimeType}")
    }
    // mkdir makes only the last level, and a failed mkdir surfaces when the output stream opens.
    if (!fileDir.exists()) fileDir.mkdir()
    var fileName = ""
    var extension=""
    // The five listed types keep data.name, and apps add ".apk"; any other type gets an empty name
    // and "mp3" with no dot.
    when (data.mimeType) {
        DataType.DATA_IMAGE.dataType -> {
            fileName += data.name
        }

        DataType.DATA_VIDEO.dataType -> {
            fileName += data.name
        }

        DataType.DATA_AUDIO.dataType -> {
            fileName += data.name
        }

        DataType.DATA_DOCUMENT.dataType -> {
            fileName += data.name
        }
        DataType.DATA_APP.dataType -> {
            fileName += data.name
            extension=".apk"
        }
        else->{
            extension="mp3"
        }
    }
    fileName=service.replaceSpecialCharactersInFilename(fileName)
    val file = File("$fileDir/${fileName}${extension}")
    // Also rejects a path equal to the folder, as when both name and extension are empty.
    if (!isWithinDirectory(fileDir, file) || file.canonicalPath == fileDir.canonicalPath) {
        throw IOException("Invalid target file: ${fileName}${extension}")
    }
    val fileOutputStream = file.outputStream()
    val outputStream = BufferedOutputStream(fileOutputStream)
    var remainingBytes = data.fileLength
    val fileSize = data.fileLength
    val buffer = ByteArray(32768) // Adjust the buffer size as needed
    var bytesRead = 0
    var currentFileProgress: Double = 0.0
    // Starts from the progress already reached by earlier files, with null counted as 0, so it
    // keeps growing toward totalProgress.
    var currentProgress: Long? = service.currentReceiverTransferState.value?.progress
    // Publishes the receive progress periodically until cancelled
    val logJob = launch(Dispatchers.Default) {
        while (isActive) {
            service.currentReceiverTransferState.value =
                TransferStateModel(
                    TransferState.TRANSFERRING.state,
                    totalProgress,
                    currentProgress ?: 0
                )
            service.currentFileSendOrReceiveDetail.value =
                CurrentFileSendOrReceiveDetail(
                    fileName,
                    fileSize.toDouble(),
                    data.mimeType,
                    currentFileProgress
                )
            delay(SendOrReceiveService.PROGRESS_UPDATE_DURATION)
        }
    }
    service.currentFileSendOrReceiveDetail.value =
        CurrentFileSendOrReceiveDetail(
            fileName,
            fileSize.toDouble(),
            data.mimeType
        )
    try {
        while (remainingBytes > 0) {
            // Never requests past remainingBytes, which leaves the next file's bytes on the shared
            // stream: 40000 bytes are requested as 32768, then 7232.
            bytesRead =
                inputStream.read(
                    buffer,
                    0,
                    remainingBytes.coerceAtMost(buffer.size.toLong()).toInt()
                )
            // -1 means the stream ended; either exit leaves remainingBytes above zero, which is
            // turned into an IOException below.
            if (bytesRead == -1 || !isActive) break
            // Write the received data to the file
            outputStream.write(buffer, 0, bytesRead)
            outputStream.flush()
            // Update the remaining bytes to be read
            remainingBytes -= bytesRead
            // With 1000 bytes from earlier files and a full 32768-byte chunk, this becomes 33768.
            currentProgress = (currentProgress ?: 0) + bytesRead
            currentFileProgress += bytesRead
        }
    } finally {
        // Closed on every path, a failed read or write included.
        outputStream.close()
    }
    // A short file is a failed one, not a received one.
    if (remainingBytes > 0) throw IOException("${file.name}: ${fileSize - remainingBytes} of $fileSize bytes received")
    service.lifecycleScope.launch(Dispatchers.Default) {
        receiveFileCompletion(service, file)
    }
    // Publishes the final counts directly, since the timer job may not have ticked after the last
    // chunk.
    service.currentReceiverTransferState.value =
        TransferStateModel(
            TransferState.TRANSFERRING.state,
            totalProgress,
            currentProgress ?: 0
        )
    service.currentFileSendOrReceiveDetail.value =
        CurrentFileSendOrReceiveDetail(
            fileName,
            fileSize.toDouble(),
            data.mimeType,
            currentFileProgress,
            FileTransferringState.TRANSFER_COMPLETED.state
        )
    // Stops the timer job, which otherwise loops until its scope is cancelled.
    logJob.cancel()
}

private fun isWithinDirectory(base: File, target: File): Boolean {
    val basePath = base.canonicalPath
    val targetPath = target.canonicalPath
    // The added separator keeps "/data/ab" from passing as inside "/data/a".
    return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
}
