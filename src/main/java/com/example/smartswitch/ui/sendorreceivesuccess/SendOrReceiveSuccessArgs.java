/*
 * Reads the success screen's navigation argument from a Bundle. fromBundle requires the isSender
 * key and throws IllegalArgumentException when it is absent, since there is no default. The value
 * is kept in a final field.
 */
package com.example.smartswitch.ui.sendorreceivesuccess;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The success screen's one required argument: whether this phone sent or received.
 */
public class SendOrReceiveSuccessArgs implements NavArgs {
  private final boolean isSender;

  private SendOrReceiveSuccessArgs(boolean isSender) {
    this.isSender = isSender;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static SendOrReceiveSuccessArgs fromBundle(@NonNull Bundle bundle) {
    // Sets the class loader before any key is read, so the bundle can unparcel its contents.
    bundle.setClassLoader(SendOrReceiveSuccessArgs.class.getClassLoader());
    if (!bundle.containsKey("isSender")) {
      throw new IllegalArgumentException("Required argument \"isSender\" is missing and does not have an android:defaultValue");
    }
    return new SendOrReceiveSuccessArgs(bundle.getBoolean("isSender"));
  }

  public boolean getIsSender() {
    return isSender;
  }
}
