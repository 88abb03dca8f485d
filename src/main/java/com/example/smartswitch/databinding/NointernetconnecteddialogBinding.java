/*
 * Binds the nointernetconnecteddialog layout, rooted at a ConstraintLayout, to typed fields for
 * its four text views: two confirm buttons and two other texts. Both inflate overloads funnel into
 * bind. bind finds every view by ID in a fixed order and returns a binding only if all four exist;
 * otherwise it throws with the first missing ID. The fields are final, so a binding stays tied to
 * the view tree it was built from.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class NointernetconnecteddialogBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it so callers can use the whole layout, for example as
   * a dialog's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmDialogNoBtn;

  @NonNull
  public final TextView confirmDialogYesBtn;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  private NointernetconnecteddialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmDialogNoBtn, @NonNull TextView confirmDialogYesBtn,
      @NonNull TextView textView21, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.confirmDialogNoBtn = confirmDialogNoBtn;
    this.confirmDialogYesBtn = confirmDialogYesBtn;
    this.textView21 = textView21;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NointernetconnecteddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetconnecteddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout's root rather than the parent. A
    // non-null parent is needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.nointernetconnecteddialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NointernetconnecteddialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search. Breaking out therefore leaves id on the missing
    // view, and the remaining searches are skipped.
    missingId: {
      id = R.id.confirmDialogNoBtn;
      TextView confirmDialogNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogNoBtn == null) {
        break missingId;
      }

      id = R.id.confirmDialogYesBtn;
      TextView confirmDialogYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogYesBtn == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all four lookups succeed.
      return new NointernetconnecteddialogBinding((ConstraintLayout) rootView, confirmDialogNoBtn,
          confirmDialogYesBtn, textView21, textView25);
    }
    // For example, if the "no" button is absent, the message ends in ":id/confirmDialogNoBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
