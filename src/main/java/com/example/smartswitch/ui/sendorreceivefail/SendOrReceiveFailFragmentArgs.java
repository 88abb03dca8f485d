/*
 * Holds the one required boolean navigation argument "isSender" and converts it between a Bundle,
 * a SavedStateHandle and a typed getter. Instances are made only by fromBundle,
 * fromSavedStateHandle or Builder.build. Each of these either stores the key or throws, so every
 * instance holds it. toBundle and toSavedStateHandle write it back under the same key, so reading
 * that output back in gives an equal object.
 */
package com.example.smartswitch.ui.sendorreceivefail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SendOrReceiveFailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "isSender" is its only key, stored as a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private SendOrReceiveFailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SendOrReceiveFailFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later builder changes leave this instance as it was.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendOrReceiveFailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendOrReceiveFailFragmentArgs __result = new SendOrReceiveFailFragmentArgs();
    // Sets the loader used to unparcel the bundle's values before the key is checked.
    bundle.setClassLoader(SendOrReceiveFailFragmentArgs.class.getClassLoader());
    // A missing key has no default, so parsing throws instead of giving an instance without the
    // flag.
    if (bundle.containsKey("isSender")) {
      boolean isSender;
      isSender = bundle.getBoolean("isSender");
      __result.arguments.put("isSender", isSender);
    } else {
      throw new IllegalArgumentException("Required argument \"isSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendOrReceiveFailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SendOrReceiveFailFragmentArgs __result = new SendOrReceiveFailFragmentArgs();
    if (savedStateHandle.contains("isSender")) {
      boolean isSender;
      // The boxed value from the handle is unboxed into the primitive here.
      isSender = savedStateHandle.get("isSender");
      __result.arguments.put("isSender", isSender);
    } else {
      throw new IllegalArgumentException("Required argument \"isSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSender() {
    // The cast unboxes the stored Boolean; every instance holds this key, so the lookup finds a
    // value.
    return (boolean) arguments.get("isSender");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for an instance built as above, so the output bundle always carries the flag.
    if (arguments.containsKey("isSender")) {
      boolean isSender = (boolean) arguments.get("isSender");
      __result.putBoolean("isSender", isSender);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isSender")) {
      boolean isSender = (boolean) arguments.get("isSender");
      __result.set("isSender", isSender);
    }
    return __result;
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
    SendOrReceiveFailFragmentArgs that = (SendOrReceiveFailFragmentArgs) object;
    // Presence is compared first, so getIsSender only runs when both sides agree on the key.
    if (arguments.containsKey("isSender") != that.arguments.containsKey("isSender")) {
      return false;
    }
    if (getIsSender() != that.getIsSender()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31 * 1 + 1 = 32 and false to 31, matching equals, which compares only this
    // flag.
    result = 31 * result + (getIsSender() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SendOrReceiveFailFragmentArgs{"
        + "isSender=" + getIsSender()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SendOrReceiveFailFragmentArgs original) {
      // Copies the original's entries, so changes made through this builder never reach the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isSender) {
      this.arguments.put("isSender", isSender);
    }

    @NonNull
    public SendOrReceiveFailFragmentArgs build() {
      // The builder's map is handed over and copied, so the built instance is separate from the
      // builder.
      SendOrReceiveFailFragmentArgs result = new SendOrReceiveFailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsSender(boolean isSender) {
      this.arguments.put("isSender", isSender);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSender() {
      return (boolean) arguments.get("isSender");
    }
  }
}
