/*
 * Wraps the inflated showselectedmaininclude layout, whose root is a FrameLayout, behind the
 * ViewBinding interface. inflate builds the view and passes it to bind, which casts the root and
 * wraps it; getRoot returns that same view.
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

/**
 * Binding for showselectedmaininclude, the list container that the selected-data tabs include; it
 * binds no views of its own.
 */
public final class ShowselectedmainincludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShowselectedmainincludeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowselectedmainincludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent still supplies its layout params, and it is
    // added by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.showselectedmaininclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowselectedmainincludeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new ShowselectedmainincludeBinding((FrameLayout) rootView);
  }
}
