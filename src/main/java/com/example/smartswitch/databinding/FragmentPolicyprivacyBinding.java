/*
 * Gives typed access to a text view and a continue button of its layout. inflate builds the view
 * tree without attaching it, adds it to parent when asked, and calls bind. bind finds textView30
 * first and then letGoContBtn, and throws with the name of whichever one it fails to find first.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_policyprivacy, the first-run privacy screen.
 */
public final class FragmentPolicyprivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the root must
   * have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final MaterialButton letGoContBtn;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private FragmentPolicyprivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView30,
      @NonNull MaterialButton letGoContBtn) {
    this.rootView = rootView;
    this.textView30 = textView30;
    this.letGoContBtn = letGoContBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. That root is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_policyprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyprivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if both views are missing, the search stops at textView30, so the error names
    // textView30 and not letGoContBtn.
    missingId: {
      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.letGoContBtn;
      MaterialButton letGoContBtn = ViewBindings.findChildViewById(rootView, id);
      if (letGoContBtn == null) {
        break missingId;
      }

      return new FragmentPolicyprivacyBinding((ConstraintLayout) rootView, textView30, letGoContBtn);
    }
    // Reached only by a break, with id set to the view that was not found. The id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
