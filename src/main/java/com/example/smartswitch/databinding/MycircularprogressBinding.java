/*
 * Binds the mycircularprogress layout, whose root is itself the CircularProgressBar and has no
 * children to look up. bind only checks and casts the root, so rootView and circularProgressBar
 * always refer to the same object.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class MycircularprogressBinding implements ViewBinding {
  @NonNull
  private final CircularProgressBar rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  private MycircularprogressBinding(@NonNull CircularProgressBar rootView,
      @NonNull CircularProgressBar circularProgressBar) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
  }

  @Override
  @NonNull
  public CircularProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MycircularprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycircularprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the progress bar itself rather than the parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mycircularprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycircularprogressBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds. Without this check, a null view would produce a binding with
    // null fields; instead it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    CircularProgressBar circularProgressBar = (CircularProgressBar) rootView;

    return new MycircularprogressBinding((CircularProgressBar) rootView, circularProgressBar);
  }
}
