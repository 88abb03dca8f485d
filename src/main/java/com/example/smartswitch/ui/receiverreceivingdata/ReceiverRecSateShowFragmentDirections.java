/*
 * Lets this screen reach the global success and failure destinations by forwarding the isSender
 * flag, as given, to the matching MobileNavigationDirections factory.
 */
package com.example.smartswitch.ui.receiverreceivingdata;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class ReceiverRecSateShowFragmentDirections {
  private ReceiverRecSateShowFragmentDirections() {
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveSuccess actionGlobalSendOrReceiveSuccess(boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveSuccess(isSender);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveFailFragment actionGlobalSendOrReceiveFailFragment(boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveFailFragment(isSender);
  }
}
