/*
 * Builds NavDirections for the two global actions of the navigation graph. Each factory returns an
 * immutable object that holds isSender. The navigation controller reads getActionId to pick the
 * action and getArguments to pass the flag on. The flag is stored under the key "isSender", so the
 * destination must read it back with exactly that key.
 */
package com.example.smartswitch;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * The global actions of mobile_navigation: the success and fail screens, each told whether this
 * phone sent or received.
 */
public class MobileNavigationDirections {
  /**
   * Only the static factories are used, so no instance of the outer class is ever needed.
   */
  private MobileNavigationDirections() {
  }

  @NonNull
  public static ActionGlobalSendOrReceiveSuccess actionGlobalSendOrReceiveSuccess(boolean isSender) {
    return new ActionGlobalSendOrReceiveSuccess(isSender);
  }

  @NonNull
  public static ActionGlobalSendOrReceiveFailFragment actionGlobalSendOrReceiveFailFragment(boolean isSender) {
    return new ActionGlobalSendOrReceiveFailFragment(isSender);
  }

  public static class ActionGlobalSendOrReceiveSuccess implements NavDirections {
    private final boolean isSender;

    /**
     * Private, so an action can only be built through actionGlobalSendOrReceiveSuccess.
     */
    private ActionGlobalSendOrReceiveSuccess(boolean isSender) {
      this.isSender = isSender;
    }

    public boolean getIsSender() {
      return isSender;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a caller that changes it does not affect this action
      // or later calls.
      Bundle __result = new Bundle();
      __result.putBoolean("isSender", isSender);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_sendOrReceiveSuccess;
    }
  }

  public static class ActionGlobalSendOrReceiveFailFragment implements NavDirections {
    private final boolean isSender;

    /**
     * Private, so an action can only be built through actionGlobalSendOrReceiveFailFragment.
     */
    private ActionGlobalSendOrReceiveFailFragment(boolean isSender) {
      this.isSender = isSender;
    }

    public boolean getIsSender() {
      return isSender;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putBoolean("isSender", isSender);
      return __result;
    }

    @Override
    public int getActionId() {
      // Only the action id is given here; the graph decides where this action leads.
      return R.id.action_global_sendOrReceiveFailFragment;
    }
  }
}
