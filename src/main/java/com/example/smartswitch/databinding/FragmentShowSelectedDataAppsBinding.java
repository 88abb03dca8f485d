/*
 * Wraps the inflated apps layout of the selected-data screens, giving typed access to its root
 * ConstraintLayout and to a binding for the nested include. Both inflate overloads end in bind,
 * and bind can also be called directly on a view that already exists.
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

public final class FragmentShowSelectedDataAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view once and passes that one reference for both
   * fields.
   */
  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final ShowselectedmainincludeBinding showselectedinlnclude;

  private FragmentShowSelectedDataAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout7,
      @NonNull ShowselectedmainincludeBinding showselectedinlnclude) {
    this.rootView = rootView;
    this.frameLayout7 = frameLayout7;
    this.showselectedinlnclude = showselectedinlnclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSelectedDataAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_selected_data__apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataAppsBinding bind(@NonNull View rootView) {
    ConstraintLayout frameLayout7 = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block, and id still holds the id that was not
    // found, so the exception below can name it.
    missingId: {
      id = R.id.showselectedinlnclude;
      View showselectedinlnclude = ViewBindings.findChildViewById(rootView, id);
      if (showselectedinlnclude == null) {
        break missingId;
      }
      // The nested binding does its own lookups and can throw for views missing inside the
      // include.
      ShowselectedmainincludeBinding binding_showselectedinlnclude = ShowselectedmainincludeBinding.bind(showselectedinlnclude);

      return new FragmentShowSelectedDataAppsBinding((ConstraintLayout) rootView, frameLayout7,
          binding_showselectedinlnclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
