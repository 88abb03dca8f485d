/*
 * Suspend callback taking a Boolean; its invoke does nothing with it.
 */
package com.example.smartswitch.ui.makeorscanbarcode

internal  class ConnectionStateCollector:suspend (Boolean)->Unit {
    override suspend fun invoke(value: Boolean) {

    }
}
