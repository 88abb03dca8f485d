/*
 * Launches connection-request cancellation and group removal as two separate coroutines, so
 * neither waits for the other.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun MakeOrScanBarCode.connectionCheckLauncher(scope: CoroutineScope) {
    scope.launch { cancelConnectionRequestAction() }
    scope.launch { removeGroupIfExistAction() }
}
