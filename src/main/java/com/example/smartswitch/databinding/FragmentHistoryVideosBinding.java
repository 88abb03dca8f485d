/*
 * View binding for the videos history layout. inflate builds the tree from
 * fragment_history__videos, and bind looks up the required historyinclude child and wraps it in a
 * HistoryfragmentincludeBinding. The root ConstraintLayout serves as both rootView and
 * frameLayout9. When the include cannot be found, bind throws a NullPointerException that names
 * the id instead of returning a partly filled binding.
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

public final class FragmentHistoryVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout9, @NonNull HistoryfragmentincludeBinding historyinclude) {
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
  public static FragmentHistoryVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only gives layout params, then attaches with addView when
    // asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history__videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id to the error
    // path below.
    missingId: {
      ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

      id = R.id.historyinclude;
      View historyinclude = ViewBindings.findChildViewById(rootView, id);
      if (historyinclude == null) {
        break missingId;
      }
      HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

      return new FragmentHistoryVideosBinding((ConstraintLayout) rootView, frameLayout9,
          binding_historyinclude);
    }
    // Reached only on a break, and maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
