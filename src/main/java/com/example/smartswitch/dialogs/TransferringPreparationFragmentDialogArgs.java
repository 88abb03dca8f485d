/*
 * Holds the one required boolean argument, isSender, for the transfer-preparation dialog and
 * converts it between a Bundle, a SavedStateHandle and this object. Both factory methods either
 * store the flag or throw IllegalArgumentException, and both Builder constructors set it. Every
 * instance therefore has the key before any getter runs. Builder keeps its own map and build
 * copies it, so later builder changes leave built args unchanged. Equality and hashing depend only
 * on the flag's value.
 */
package com.example.smartswitch.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TransferringPreparationFragmentDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, where "isSender" is the only key and is stored as a boxed
   * Boolean.
   */
  private final HashMap arguments = new HashMap();

  private TransferringPreparationFragmentDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private TransferringPreparationFragmentDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransferringPreparationFragmentDialogArgs fromBundle(@NonNull Bundle bundle) {
    TransferringPreparationFragmentDialogArgs __result = new TransferringPreparationFragmentDialogArgs();
    // Set before the first read so that any unparcelling of the bundle uses this class's loader.
    bundle.setClassLoader(TransferringPreparationFragmentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("isSender")) {
      boolean isSender;
      isSender = bundle.getBoolean("isSender");
      __result.arguments.put("isSender", isSender);
    } else {
      // There is no default value, so a missing flag fails here instead of later as a null
      // unboxing in getIsSender.
      throw new IllegalArgumentException("Required argument \"isSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransferringPreparationFragmentDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TransferringPreparationFragmentDialogArgs __result = new TransferringPreparationFragmentDialogArgs();
    if (savedStateHandle.contains("isSender")) {
      boolean isSender;
      isSender = savedStateHandle.get("isSender");
      __result.arguments.put("isSender", isSender);
    } else {
      throw new IllegalArgumentException("Required argument \"isSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSender() {
    // Unboxes the stored Boolean, which every instance made by the factories or the Builder holds.
    return (boolean) arguments.get("isSender");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This check always passes for instances made by the factories or the Builder, so the bundle
    // always carries the flag.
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TransferringPreparationFragmentDialogArgs that = (TransferringPreparationFragmentDialogArgs) object;
    // Presence is compared first, and when both sides hold the key, only the flag's value decides.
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
    // Starting from 1, true gives 31 + 1 = 32 and false gives 31, which is consistent with equals.
    result = 31 * result + (getIsSender() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferringPreparationFragmentDialogArgs{"
        + "isSender=" + getIsSender()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setIsSender on this builder leaves the original args
     * unchanged.
     */
    public Builder(TransferringPreparationFragmentDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isSender) {
      this.arguments.put("isSender", isSender);
    }

    @NonNull
    public TransferringPreparationFragmentDialogArgs build() {
      // The private constructor copies this map, so calling setIsSender afterwards does not change
      // the returned args.
      TransferringPreparationFragmentDialogArgs result = new TransferringPreparationFragmentDialogArgs(arguments);
      return result;
    }

    @NonNull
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
