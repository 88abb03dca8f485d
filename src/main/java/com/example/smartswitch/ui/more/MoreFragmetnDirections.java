/*
 * Gives this screen the two global actions to the success and failure screens, passing isSender
 * straight through to MobileNavigationDirections to build each action.
 */
package com.example.smartswitch.ui.more;

import androidx.annotation.NonNull;

import com.example.smartswitch.MobileNavigationDirections;

public class MoreFragmetnDirections {
  private MoreFragmetnDirections() {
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
