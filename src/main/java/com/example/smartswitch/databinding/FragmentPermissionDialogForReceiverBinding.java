/*
 * Keeps typed references to the two grant buttons, their two done images and the Next button of
 * this permission layout. inflate builds the view tree without attaching it, adds it to parent
 * only on request, then calls bind. bind finds each view by id in order and throws on the first
 * one that is missing, so only a complete set of views produces a binding.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_permission_dialog_for_receiver: the contacts and camera permission rows and Next.
 */
public final class FragmentPermissionDialogForReceiverBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the root must have
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDone2;

  @NonNull
  public final MaterialButton btnGrant2;

  @NonNull
  public final ImageView imgDone3;

  @NonNull
  public final MaterialButton btnGrant3;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private FragmentPermissionDialogForReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDone2,
      @NonNull MaterialButton btnGrant2,
      @NonNull ImageView imgDone3,
      @NonNull MaterialButton btnGrant3,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.imgDone2 = imgDone2;
    this.btnGrant2 = btnGrant2;
    this.imgDone3 = imgDone3;
    this.btnGrant3 = btnGrant3;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDialogForReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionDialogForReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root. That root is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_dialog_for_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDialogForReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id the error names. For example, if both imgDone3 and btnNext
    // are absent, the search stops at imgDone3 and the message names that id.
    missingId: {
      id = R.id.imgDone2;
      ImageView imgDone2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDone2 == null) {
        break missingId;
      }

      id = R.id.btnGrant2;
      MaterialButton btnGrant2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant2 == null) {
        break missingId;
      }

      id = R.id.imgDone3;
      ImageView imgDone3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDone3 == null) {
        break missingId;
      }

      id = R.id.btnGrant3;
      MaterialButton btnGrant3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant3 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentPermissionDialogForReceiverBinding((LinearLayout) rootView, imgDone2, btnGrant2, imgDone3, btnGrant3, btnNext);
    }
    // id still holds the id whose lookup failed, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
