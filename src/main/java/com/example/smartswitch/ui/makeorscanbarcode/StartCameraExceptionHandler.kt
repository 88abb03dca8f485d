package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartCameraExceptionHandler(
    private val code: MakeOrScanBarCode,
    private val androidContext: Context
): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every exception that reaches this handler goes unfiltered to
        // startCameraExceptionHandler, together with the Android context.
        code.viewLifecycleOwner.lifecycleScope.launch (
            block = startCameraExceptionHandler(exception, androidContext, code)
        )
    }
}

internal fun startCameraExceptionHandler(
    exception: Throwable,
    context: Context,
    code: MakeOrScanBarCode
): suspend CoroutineScope.() -> Unit = { CameraPreviewFailureAction(exception, context, code).execute() }
