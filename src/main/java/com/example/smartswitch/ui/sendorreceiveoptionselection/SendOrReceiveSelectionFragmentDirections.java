/*
 * Builds the navigation actions that can leave the send-or-receive choice screen. One is a local
 * action to the barcode screen, carrying the boolean "fromSender". The other two are the global
 * success and failure actions, forwarded to MobileNavigationDirections. The local action puts its
 * flag into the Bundle under the key that MakeOrScanBarCodeArgs reads back.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.smartswitch.MobileNavigationDirections;
import com.example.smartswitch.R;

import java.util.HashMap;

public class SendOrReceiveSelectionFragmentDirections {
  private SendOrReceiveSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionNavSendorreceiveselectionToNavMakeorscanbarcode actionNavSendorreceiveselectionToNavMakeorscanbarcode(
      boolean fromSender) {
    // The constructor is private, so this factory is the only way to create the action, and it
    // always sets the flag.
    return new ActionNavSendorreceiveselectionToNavMakeorscanbarcode(fromSender);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveSuccess actionGlobalSendOrReceiveSuccess(boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveSuccess(isSender);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSendOrReceiveFailFragment actionGlobalSendOrReceiveFailFragment(boolean isSender) {
    return MobileNavigationDirections.actionGlobalSendOrReceiveFailFragment(isSender);
  }

  /**
   * The NavController reads getActionId to find the route and getArguments to fill the
   * destination's bundle.
   */
  public static class ActionNavSendorreceiveselectionToNavMakeorscanbarcode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavSendorreceiveselectionToNavMakeorscanbarcode(boolean fromSender) {
      this.arguments.put("fromSender", fromSender);
    }

    @NonNull
    public ActionNavSendorreceiveselectionToNavMakeorscanbarcode setFromSender(boolean fromSender) {
      this.arguments.put("fromSender", fromSender);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is set from the constructor on, so the bundle always holds the boolean.
      if (arguments.containsKey("fromSender")) {
        boolean fromSender = (boolean) arguments.get("fromSender");
        __result.putBoolean("fromSender", fromSender);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of this action, which is used by navigation and also takes part in equals and
      // hashCode.
      return R.id.action_nav_sendorreceiveselection_to_nav_makeorscanbarcode;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSender() {
      return (boolean) arguments.get("fromSender");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSendorreceiveselectionToNavMakeorscanbarcode that = (ActionNavSendorreceiveselectionToNavMakeorscanbarcode) object;
      if (arguments.containsKey("fromSender") != that.arguments.containsKey("fromSender")) {
        return false;
      }
      if (getFromSender() != that.getFromSender()) {
        return false;
      }
      // The id is a constant, so two instances of this class differ only by the flag.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFromSender() ? 1 : 0);
      // Folds in the action id, e.g. with fromSender true: 31 * (31 * 1 + 1) + id = 992 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id ahead of the argument so that log output can tell actions apart.
      return "ActionNavSendorreceiveselectionToNavMakeorscanbarcode(actionId=" + getActionId() + "){"
          + "fromSender=" + getFromSender()
          + "}";
    }
  }
}
