/*
 * Five transfer stages with string labels; TRANSFER_FAILED uses the same label as
 * FileTransferringState.TRANSFER_FAILED.
 */
package com.example.smartswitch.utill.enums

enum class TransferState(var state: String){
    WAITINGFORBARCODE("waitingforbarcodescan"),
    BARCODESCANNEDSUCCESSFULLY("barcodescannedsuccess"),

    TRANSFERRING("datatransferring"),
    TRANSFER_COMPLETED("transfercompleted"),
    TRANSFER_FAILED("transferFailed")
}
