/*
 * Provides this screen with the global success and failure actions; both methods pass isSender
 * straight through to MobileNavigationDirections and return its action object unchanged.
 */
package com.example.smartswitch.ui.sendertrasferring;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class SenderTrasferringStateShowFragmentDirections {
  private SenderTrasferringStateShowFragmentDirections() {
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
