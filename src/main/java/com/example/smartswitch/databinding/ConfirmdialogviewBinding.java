/*
 * Gives typed access to the confirmdialogview layout: a RelativeLayout root with a description
 * TextView, yes and no MaterialButtons, imageView13 and textView20. Instances come only from bind,
 * reached directly or through inflate, and the private constructor receives each child after bind
 * has found it, so every public field is set and final.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmdialogviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmDialogDes;

  @NonNull
  public final MaterialButton confirmDialogNoBtn;

  @NonNull
  public final MaterialButton confirmDialogYesBtn;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView20;

  private ConfirmdialogviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmDialogDes, @NonNull MaterialButton confirmDialogNoBtn,
      @NonNull MaterialButton confirmDialogYesBtn, @NonNull ImageView imageView13,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.confirmDialogDes = confirmDialogDes;
    this.confirmDialogNoBtn = confirmDialogNoBtn;
    this.confirmDialogYesBtn = confirmDialogYesBtn;
    this.imageView13 = imageView13;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmdialogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind can run on it first; a given parent only shapes
    // its layout params until the addView below.
    View root = inflater.inflate(R.layout.confirmdialogview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmdialogviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order (description, no, yes, image, text), so when several views
      // are missing the exception names only the earliest in that order.
      id = R.id.confirmDialogDes;
      TextView confirmDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogDes == null) {
        break missingId;
      }

      id = R.id.confirmDialogNoBtn;
      MaterialButton confirmDialogNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogNoBtn == null) {
        break missingId;
      }

      id = R.id.confirmDialogYesBtn;
      MaterialButton confirmDialogYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogYesBtn == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed; a layout with
      // another root type passes every id check and fails here with a ClassCastException.
      return new ConfirmdialogviewBinding((RelativeLayout) rootView, confirmDialogDes,
          confirmDialogNoBtn, confirmDialogYesBtn, imageView13, textView20);
    }
    // Reached only through a break, while id still holds the failed lookup's id; the
    // NullPointerException carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
