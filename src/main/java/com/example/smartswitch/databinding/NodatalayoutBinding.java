/*
 * Binds the nodatalayout layout, whose ConstraintLayout root also serves as noDataMainCons, to
 * typed fields for an image view and a text view. bind looks up the two children by ID and either
 * returns the binding or throws naming the first one absent.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class NodatalayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  /**
   * This is the same object as rootView; bind fills both from the one view it receives.
   */
  @NonNull
  public final ConstraintLayout noDataMainCons;

  @NonNull
  public final TextView textView23;

  private NodatalayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout noDataMainCons, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.noDataMainCons = noDataMainCons;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodatalayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodatalayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root that bind casts. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nodatalayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodatalayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the error path after the block report exactly which view
    // was not found.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root needs no search, so id still holds imageView6's ID. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout noDataMainCons = (ConstraintLayout) rootView;

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      return new NodatalayoutBinding((ConstraintLayout) rootView, imageView6, noDataMainCons,
          textView23);
    }
    // A missing text view, for example, yields a message ending in ":id/textView23".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
