/*
 * Binds the app_bar_main layout, whose root is a CoordinatorLayout, and exposes its nested
 * content_main include as a ContentMainBinding. Both inflate overloads end in bind, which finds
 * the include and passes it to ContentMainBinding.bind, so one call checks both layouts in turn.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding mainConsInclude;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding mainConsInclude) {
    this.rootView = rootView;
    this.mainConsInclude = mainConsInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets bind run on the finished tree first while a non-null
    // parent still supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mainConsInclude;
      View mainConsInclude = ViewBindings.findChildViewById(rootView, id);
      if (mainConsInclude == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a missing child of content_main throws there with
      // that child's id rather than mainConsInclude.
      ContentMainBinding binding_mainConsInclude = ContentMainBinding.bind(mainConsInclude);

      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_mainConsInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
