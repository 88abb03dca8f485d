/*
 * Gives typed access to the five views of the transfer-failure layout, looked up once and kept as
 * final fields. Both inflate overloads build the view tree, attach it only on request, and always
 * finish through bind. bind finds each view by id in a fixed order. It either constructs the
 * binding or throws, naming the first view it could not find. getRoot hands back the outer
 * LinearLayout for use as the screen's content.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_send_or_receive_fail, the sheet shown when a transfer fails.
 */
public final class FragmentSendOrReceiveFailBinding implements ViewBinding {
  /**
   * The top-level view. bind casts the passed view to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialButton btnTryAgain;

  private FragmentSendOrReceiveFailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose,
      @NonNull TextView tvResult,
      @NonNull TextView tvResult2,
      @NonNull MaterialButton btnHome,
      @NonNull MaterialButton btnTryAgain) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvResult = tvResult;
    this.tvResult2 = tvResult2;
    this.btnHome = btnHome;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendOrReceiveFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendOrReceiveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the add happens below. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_send_or_receive_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendOrReceiveFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if imgClose and tvResult are found but tvResult2 is not, id holds R.id.tvResult2
      // at the break, and the error message names that resource.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResult2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field receives a non-null view.
      return new FragmentSendOrReceiveFailBinding((LinearLayout) rootView, imgClose, tvResult, tvResult2, btnHome, btnTryAgain);
    }
    // getResourceName gives the id's full package:type/name form. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
