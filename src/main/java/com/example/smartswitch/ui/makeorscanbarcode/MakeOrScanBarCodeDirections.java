/*
 * Static entry points for the two global actions, to the success and the failure screens; each
 * passes its isSender flag unchanged to MobileNavigationDirections, which builds the action.
 */
package com.example.smartswitch.ui.makeorscanbarcode;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class MakeOrScanBarCodeDirections {
  private MakeOrScanBarCodeDirections() {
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
