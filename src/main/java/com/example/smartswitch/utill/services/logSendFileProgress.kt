package com.example.smartswitch.utill.services

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedModel
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.services.SendOrReceiveService.CurrentFileSendOrReceiveDetail
import com.example.smartswitch.utill.services.SendOrReceiveService.TransferStateModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The Ref holders let the sender update progress in place while this loop reads the latest values
 * every PROGRESS_UPDATE_DURATION. Null progress is shown as 0. The loop runs until the caller cancels the scope.
 */
suspend fun CoroutineScope.logSendFileProgress(
    service: SendOrReceiveService,
    totalProgress: Long,
    currentProgress: Ref.ObjectRef<Long?>,
    currentFileTotalSize: Long,
    currentFileProgress: Ref.DoubleRef,
    dataSelectedModel: DataSelectedModel,
    currentFileName: String
) {
    while (isActive) {
        service.currentSenderTransferState.value =
            TransferStateModel(
                TransferState.TRANSFERRING.state,
                totalProgress,
                currentProgress.element ?: 0
            )
        service.currentFileSendOrReceiveDetail.value =
            CurrentFileSendOrReceiveDetail(
                currentFileName,
                currentFileTotalSize.toDouble(),
                dataSelectedModel.mimeType,
                currentFileProgress.element
            )
        delay(SendOrReceiveService.PROGRESS_UPDATE_DURATION)
    }
}
