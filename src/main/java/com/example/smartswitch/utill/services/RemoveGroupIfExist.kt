/*
 * Removes the group through the service's manager and channel, ignoring any thrown error.
 */
package com.example.smartswitch.utill.services

import com.example.smartswitch.utill.extensionfunction.removeGroupIfExist

suspend fun SendOrReceiveService.removeGroupLocal() {
    try {
        manager.removeGroupIfExist(channel)
    } catch (e: Throwable) {
    }
}
