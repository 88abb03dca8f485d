/*
 * View binding for the language fragment layout, whose root FrameLayout has no bound child views,
 * so the class holds only the root. inflate builds the tree and attaches it only when asked, and
 * bind wraps an existing root.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class FragmentLanugageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLanugageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanugageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanugageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_lanugage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanugageBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what rejects a null root. A root that is
    // not a FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLanugageBinding((FrameLayout) rootView);
  }
}
