/*
 * Wraps the inflated images layout of the selected-data screens, exposing its root
 * ConstraintLayout and a binding for the included sub-layout. Both inflate overloads finish in
 * bind, which can also be used on an existing view.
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

public final class FragmentShowSelectedDataImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view itself, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final ShowselectedmainincludeBinding included;

  private FragmentShowSelectedDataImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentShowSelectedDataImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below attaches the root and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_selected_data__images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataImagesBinding bind(@NonNull View rootView) {
    ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

    int id;
    // A null lookup breaks out of this labeled block with id still set to R.id.included, so the
    // error path names the missing include.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding performs its own required-view checks and can throw for views missing
      // inside the include.
      ShowselectedmainincludeBinding binding_included = ShowselectedmainincludeBinding.bind(included);

      return new FragmentShowSelectedDataImagesBinding((ConstraintLayout) rootView, frameLayout8,
          binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
