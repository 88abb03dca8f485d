/*
 * Three per-file transfer states, each with a string label held in a var.
 */
package com.example.smartswitch.utill.enums

enum class FileTransferringState(var state: String){
    TRANSFERRING("fileTransferring"),
    TRANSFER_COMPLETED("fileTransferringCompleted"),
    TRANSFER_FAILED("transferFailed")
}
