/*
 * Binds R.layout.fragment_history__apps, a ConstraintLayout root containing a required included
 * history layout. inflate creates the tree unattached, optionally adds it to the parent, then
 * calls bind. bind takes the root itself as frameLayout9, finds the include child by id and wraps
 * it with HistoryfragmentincludeBinding.bind. If that child is absent, bind throws with the
 * missing resource name.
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

public final class FragmentHistoryAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout9,
      @NonNull HistoryfragmentincludeBinding historyinclude) {
    this.rootView = rootView;
    this.frameLayout9 = frameLayout9;
    this.historyinclude = historyinclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; addView then
    // attaches, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_history__apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAppsBinding bind(@NonNull View rootView) {
    // The root itself is exposed as frameLayout9, so frameLayout9 and getRoot() return the same
    // view; a non-ConstraintLayout root throws ClassCastException.
    ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

    int id = R.id.historyinclude;
    View historyinclude = ViewBindings.findChildViewById(rootView, id);
    // The include is required: a missing child throws here before any nested binding is built.
    if (historyinclude == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

    return new FragmentHistoryAppsBinding((ConstraintLayout) rootView, frameLayout9,
        binding_historyinclude);
  }
}
