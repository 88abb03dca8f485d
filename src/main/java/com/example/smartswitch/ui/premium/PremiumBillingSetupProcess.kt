/*
 * Supplies the block run after billing setup finishes, and it only forwards to the screen's
 * processPurchases.
 */
package com.example.smartswitch.ui.premium
import kotlinx.coroutines.CoroutineScope


/**
 * Processes existing purchases once billing setup has finished.
 */
private suspend fun PremiumScreen.processPurchasesAfterSetup() {
    processPurchases()
}

internal val PremiumScreen.setupFinishedBlock: suspend CoroutineScope.() -> Unit
    get() = { processPurchasesAfterSetup() }
