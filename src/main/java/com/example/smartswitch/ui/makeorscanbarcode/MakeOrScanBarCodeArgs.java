/*
 * Holds the one required boolean navigation argument "fromSender" and converts it between a
 * Bundle, a SavedStateHandle and a typed getter. Instances are made only by fromBundle,
 * fromSavedStateHandle or Builder.build. Each of these either stores the key or throws, so every
 * instance holds it. toBundle and toSavedStateHandle write it back under the same key, so reading
 * that output back in gives an equal object.
 */
package com.example.smartswitch.ui.makeorscanbarcode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MakeOrScanBarCodeArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key is "fromSender", boxed as a Boolean.
   */
  private final HashMap arguments = new HashMap();

  private MakeOrScanBarCodeArgs() {
  }

  @SuppressWarnings("unchecked")
  private MakeOrScanBarCodeArgs(HashMap argumentsMap) {
    // putAll copies the entries, so calling the builder's setter after build does not change an
    // instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MakeOrScanBarCodeArgs fromBundle(@NonNull Bundle bundle) {
    MakeOrScanBarCodeArgs __result = new MakeOrScanBarCodeArgs();
    // Sets the loader the bundle uses when it unparcels its values, before any key is read.
    bundle.setClassLoader(MakeOrScanBarCodeArgs.class.getClassLoader());
    // A missing key has no default, so the read fails at once instead of leaving the map empty.
    if (bundle.containsKey("fromSender")) {
      boolean fromSender;
      fromSender = bundle.getBoolean("fromSender");
      __result.arguments.put("fromSender", fromSender);
    } else {
      throw new IllegalArgumentException("Required argument \"fromSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MakeOrScanBarCodeArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MakeOrScanBarCodeArgs __result = new MakeOrScanBarCodeArgs();
    if (savedStateHandle.contains("fromSender")) {
      boolean fromSender;
      // The boxed value from the handle is unboxed into the primitive here.
      fromSender = savedStateHandle.get("fromSender");
      __result.arguments.put("fromSender", fromSender);
    } else {
      throw new IllegalArgumentException("Required argument \"fromSender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromSender() {
    // The cast unboxes the stored Boolean; the key is always present, as described above.
    return (boolean) arguments.get("fromSender");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Present in every instance, so the bundle always gets the boolean.
    if (arguments.containsKey("fromSender")) {
      boolean fromSender = (boolean) arguments.get("fromSender");
      __result.putBoolean("fromSender", fromSender);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("fromSender")) {
      boolean fromSender = (boolean) arguments.get("fromSender");
      __result.set("fromSender", fromSender);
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
    MakeOrScanBarCodeArgs that = (MakeOrScanBarCodeArgs) object;
    // Key presence is compared first, so the getters that follow only run when both sides agree.
    if (arguments.containsKey("fromSender") != that.arguments.containsKey("fromSender")) {
      return false;
    }
    if (getFromSender() != that.getFromSender()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so true gives 31 * 1 + 1 = 32 and false gives 31.
    result = 31 * result + (getFromSender() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MakeOrScanBarCodeArgs{"
        + "fromSender=" + getFromSender()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MakeOrScanBarCodeArgs original) {
      // Starts from a copy of the existing arguments, so the original is left unchanged by
      // setFromSender.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean fromSender) {
      this.arguments.put("fromSender", fromSender);
    }

    @NonNull
    public MakeOrScanBarCodeArgs build() {
      // The builder's map is passed in and copied by the private constructor.
      MakeOrScanBarCodeArgs result = new MakeOrScanBarCodeArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFromSender(boolean fromSender) {
      this.arguments.put("fromSender", fromSender);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSender() {
      return (boolean) arguments.get("fromSender");
    }
  }
}
