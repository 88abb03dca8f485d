/*
 * Exposes the global success and failure actions from the failure screen itself; each method
 * forwards isSender unchanged to the MobileNavigationDirections factory of the same name.
 */
package com.example.smartswitch.ui.sendorreceivefail;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class SendOrReceiveFailFragmentDirections {
  private SendOrReceiveFailFragmentDirections() {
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
