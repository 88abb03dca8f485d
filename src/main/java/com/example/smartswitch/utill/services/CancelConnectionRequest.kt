/*
 * Cancels a pending connection request through the service's manager and channel, ignoring any
 * thrown error.
 */
package com.example.smartswitch.utill.services

import com.example.smartswitch.utill.extensionfunction.cancelConnectionRequest

suspend fun SendOrReceiveService.removeGroupPeers() {
    try {
        manager.cancelConnectionRequest(channel)
    } catch (e: Throwable) {
    }
}
