/*
 * Holds references to the views of R.layout.fragment_help_bottom: a LinearLayout root, one
 * ImageView and four TextViews. inflate creates the view tree and passes it to bind. bind looks up
 * each required child by id with ViewBindings.findChildViewById and builds the binding only when
 * all five are found. If any is missing, bind throws an exception naming the missing id. No state
 * is kept beyond these final view references.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class FragmentHelpBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView helpContactSupportBtn;

  @NonNull
  public final TextView helpContactSupportTv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView22;

  private FragmentHelpBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView helpContactSupportBtn, @NonNull TextView helpContactSupportTv,
      @NonNull TextView textView12, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.helpContactSupportBtn = helpContactSupportBtn;
    this.helpContactSupportTv = helpContactSupportTv;
    this.textView12 = textView12;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only; the explicit
    // addView then attaches. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBottomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if closeBtn and helpContactSupportBtn resolve but helpContactSupportTv does not, id
    // stays R.id.helpContactSupportTv and the message names that resource.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.helpContactSupportBtn;
      TextView helpContactSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpContactSupportBtn == null) {
        break missingId;
      }

      id = R.id.helpContactSupportTv;
      TextView helpContactSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (helpContactSupportTv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentHelpBottomBinding((LinearLayout) rootView, closeBtn,
          helpContactSupportBtn, helpContactSupportTv, textView12, textView22);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
