/*
 * Gives the home screen the global success and failure navigation actions. Each method passes
 * isSender straight through to the shared MobileNavigationDirections factory.
 */
package com.example.smartswitch.ui.home;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class HomeFragmentDirections {
  /**
   * Private because the class carries no state and is used only through its static methods.
   */
  private HomeFragmentDirections() {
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
