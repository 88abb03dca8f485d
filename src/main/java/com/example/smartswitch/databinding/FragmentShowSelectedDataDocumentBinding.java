/*
 * Wraps the inflated document layout of the selected-data screens, exposing its root
 * ConstraintLayout and a binding for the included sub-layout. Both inflate overloads end in bind,
 * and bind also works on a view created elsewhere.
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

public final class FragmentShowSelectedDataDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root view, so this field and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final ShowselectedmainincludeBinding included;

  private FragmentShowSelectedDataDocumentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentShowSelectedDataDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout
    // parameters; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_show_selected_data__document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataDocumentBinding bind(@NonNull View rootView) {
    ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

    int id;
    // If the include is absent, the break skips the return and the code below reports
    // R.id.included as the missing id.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included layout is checked by its own binding, so a view missing inside it throws from
      // there.
      ShowselectedmainincludeBinding binding_included = ShowselectedmainincludeBinding.bind(included);

      return new FragmentShowSelectedDataDocumentBinding((ConstraintLayout) rootView,
          frameLayout8, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
