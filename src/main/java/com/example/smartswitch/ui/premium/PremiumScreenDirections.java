/*
 * Exposes the global success and failure actions from this screen; each method hands isSender
 * unchanged to MobileNavigationDirections and returns the action it builds.
 */
package com.example.smartswitch.ui.premium;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class PremiumScreenDirections {
  private PremiumScreenDirections() {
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
