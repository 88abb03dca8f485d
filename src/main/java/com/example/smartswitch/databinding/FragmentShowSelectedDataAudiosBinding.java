/*
 * Wraps the inflated audios layout of the selected-data screens, exposing its root
 * ConstraintLayout and a binding for the included sub-layout. Both inflate overloads finish in
 * bind, which can also be called on an existing view.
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

public final class FragmentShowSelectedDataAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root and uses it for
   * both.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final ShowselectedmainincludeBinding included;

  private FragmentShowSelectedDataAudiosBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentShowSelectedDataAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater size the root from the parent's
    // layout parameters; addView below then attaches it, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_selected_data__audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataAudiosBinding bind(@NonNull View rootView) {
    ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id left at the view that was not found.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is bound again by its own binding class, so its inner views are checked
      // too.
      ShowselectedmainincludeBinding binding_included = ShowselectedmainincludeBinding.bind(included);

      return new FragmentShowSelectedDataAudiosBinding((ConstraintLayout) rootView, frameLayout8,
          binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
