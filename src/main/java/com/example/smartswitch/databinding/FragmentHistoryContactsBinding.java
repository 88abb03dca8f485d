/*
 * View binding for the contacts history layout. inflate builds the view tree, and bind finds the
 * one required child, the historyinclude container, and wraps it in its own
 * HistoryfragmentincludeBinding. The root doubles as frameLayout9, so both fields refer to the
 * same ConstraintLayout. If the include is missing, bind throws a NullPointerException that names
 * the resource id instead of returning a partial binding.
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

public final class FragmentHistoryContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryContactsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHistoryContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, and addView below
    // does the attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_history__contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryContactsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was being searched for.
    missingId: {
      ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

      id = R.id.historyinclude;
      View historyinclude = ViewBindings.findChildViewById(rootView, id);
      if (historyinclude == null) {
        break missingId;
      }
      HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

      return new FragmentHistoryContactsBinding((ConstraintLayout) rootView, frameLayout9,
          binding_historyinclude);
    }
    // Reached only through the break, and converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
