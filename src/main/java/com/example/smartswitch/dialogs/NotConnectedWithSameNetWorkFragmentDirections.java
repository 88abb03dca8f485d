/*
 * Gives the not-same-network dialog the global success and failure navigation actions. Each method
 * hands its isSender flag unchanged to the matching MobileNavigationDirections factory.
 */
package com.example.smartswitch.dialogs;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class NotConnectedWithSameNetWorkFragmentDirections {
  /**
   * Private so that no instances exist; callers use only the static methods.
   */
  private NotConnectedWithSameNetWorkFragmentDirections() {
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveSuccess actionGlobalSendOrReceiveSuccess(
      boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveSuccess(isSender);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveFailFragment actionGlobalSendOrReceiveFailFragment(
      boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveFailFragment(isSender);
  }
}
