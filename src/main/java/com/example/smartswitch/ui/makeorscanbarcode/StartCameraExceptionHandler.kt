/*
 * Sends uncaught exceptions from the camera-start coroutine to a new coroutine on the fragment's
 * view lifecycle scope. There, a CameraPreviewFailureAction built from the exception, the Android
 * context and the fragment runs execute. startCameraExceptionHandler builds the suspend block that
 * the handler launches.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartCameraExceptionHandler(
    private val makeOrScanBarCode: MakeOrScanBarCode,
    private val androidContext: Context
): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Unlike ConnectingExceptionHandler, no exception type is filtered out here.
        makeOrScanBarCode.viewLifecycleOwner.lifecycleScope.launch (
            block = startCameraExceptionHandler(exception, androidContext, makeOrScanBarCode)
        )
    }
}

internal fun startCameraExceptionHandler(
    exception: Throwable,
    context: Context,
    makeOrScanBarCode: MakeOrScanBarCode
): suspend CoroutineScope.() -> Unit = { CameraPreviewFailureAction(exception, context, makeOrScanBarCode).execute() }
