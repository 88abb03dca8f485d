/*
 * Gives typed access to the four views of the pre-ad dialog, resolved once and held in final
 * fields. inflate builds the tree from its resource, attaches it to a parent only when asked, and
 * then always calls bind. bind looks up title, descri, tvTimer and btnNoThanks in that order. It
 * throws NullPointerException naming the first one missing, or otherwise returns the binding.
 * getRoot hands the outer LinearLayout to whatever hosts the dialog.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for rewardedinter_pre_dialog_view, the countdown before a rewarded ad.
 */
public final class RewardedinterPreDialogViewBinding implements ViewBinding {
  /**
   * The top-level view, taken from the view passed to bind with a cast. The layout's root element
   * must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView descri;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final MaterialButton btnNoThanks;

  private RewardedinterPreDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView descri,
      @NonNull TextView tvTimer,
      @NonNull MaterialButton btnNoThanks) {
    this.rootView = rootView;
    this.title = title;
    this.descri = descri;
    this.tvTimer = tvTimer;
    this.btnNoThanks = btnNoThanks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedinterPreDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedinterPreDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when asked to, so parent only provides layout params. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rewardedinter_pre_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedinterPreDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if title and descri are present but tvTimer is not, id equals R.id.tvTimer at the
      // break, so the thrown message names tvTimer.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.descri;
      TextView descri = ViewBindings.findChildViewById(rootView, id);
      if (descri == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so no field is ever null.
      return new RewardedinterPreDialogViewBinding((LinearLayout) rootView, title, descri, tvTimer, btnNoThanks);
    }
    // Converts the failing id to its package:type/name form for a readable error. An id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
