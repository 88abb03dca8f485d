/*
 * An empty ViewModel for the receiver's receiving-state screen, with no state or methods.
 */
package com.example.smartswitch.ui.receiverreceivingdata

import androidx.lifecycle.ViewModel

class ReceiverRecSateShowViewModel : ViewModel()
