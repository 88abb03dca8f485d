/*
 * Drains the service's input stream repeatedly until cancelled or an exception is logged.
 */
package com.example.smartswitch.utill.services

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.observeSenderConnection(service: SendOrReceiveService) {
    try {
        while (isActive) {
            // Blocks until end of stream; a null stream just waits.
            service.inputStream?.readBytes()
            delay(1000L)
        }
    } catch (e: Exception) {
        Log.d("g", "${e.message}")
    }
}
