/*
 * Wraps the inflated contacts layout of the selected-data screens, exposing its root
 * ConstraintLayout and a binding for the included sub-layout. Both inflate overloads finish in
 * bind, which can also be applied to a view already on screen.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class FragmentShowSelectedDataContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final ShowselectedmainincludeBinding included;

  private FragmentShowSelectedDataContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout8,
      @NonNull ShowselectedmainincludeBinding included) {
    this.rootView = rootView;
    this.frameLayout8 = frameLayout8;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSelectedDataContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below does the
    // attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_show_selected_data__contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataContactsBinding bind(@NonNull View rootView) {
    ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

    int id;
    // Only one required view exists, so the labeled block has a single exit to the error path: a
    // null lookup breaks out with id still naming R.id.included.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binding the include checks its own required views and may throw for a view missing inside
      // it.
      ShowselectedmainincludeBinding binding_included = ShowselectedmainincludeBinding.bind(included);

      return new FragmentShowSelectedDataContactsBinding((ConstraintLayout) rootView, frameLayout8,
          binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
