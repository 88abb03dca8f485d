package com.example.smartswitch.ui.premium

/**
 * Processes existing purchases once billing setup has finished.
 */
private suspend fun PremiumScreen.processPurchasesAfterSetup() {
    processPurchases()
}
