/*
 * Reacts to failures in the coroutine that connects to another device. It is installed in a
 * coroutine context as that context's CoroutineExceptionHandler. On an uncaught exception it logs
 * a Firebase event, shows a short error toast and launches the recovery block from
 * connectingWithPeerExceptionHandler on the fragment's view lifecycle scope.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.R
import com.example.smartswitch.utill.manager.FireBaseEventManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ConnectingExceptionHandler(
    private val makeOrScanBarCode: MakeOrScanBarCode
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the cause is tested. An exception whose cause is a CancellationException is dropped
        // with no log, no toast and no recovery.
        if (exception.cause !is CancellationException) {
            // A null message is logged as the text "null".
            FireBaseEventManager.logEvent(
                listOf("reason" to exception.message.toString()),
                "Connect_To_Other_device_Issue"
            )
            Toast.makeText(
                makeOrScanBarCode.context, makeOrScanBarCode.getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT
            )
                .show()
            // viewLifecycleOwner throws if the fragment has no view, so this step needs the view
            // to still exist.
            makeOrScanBarCode.viewLifecycleOwner.lifecycleScope.launch(
                block = connectingWithPeerExceptionHandler(makeOrScanBarCode)
            )
        }
    }
}
