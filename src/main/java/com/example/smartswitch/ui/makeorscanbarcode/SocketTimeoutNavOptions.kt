/*
 * Navigation options that pop the back stack to the send-or-receive selection destination, which
 * itself stays.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.navigation.NavOptionsBuilder
import com.example.smartswitch.R

internal val SocketTimeoutNavOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(R.id.nav_sendorreceiveselection)
}
