/*
 * Binds the batteryopt_custom_layout card, a MaterialCardView root holding the imgClose ImageView
 * and textView43, to typed final fields. Callers get an instance from inflate or from bind on a
 * view already inflated; either way bind finds both children before the object is built, so
 * neither field is null.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;
import com.google.android.material.card.MaterialCardView;

public final class BatteryoptCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView43;

  private BatteryoptCustomLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgClose, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryoptCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryoptCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batteryopt_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryoptCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was just not
    // found; if imgClose is absent, textView43 is never looked up.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      return new BatteryoptCustomLayoutBinding((MaterialCardView) rootView, imgClose, textView43);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
