/*
 * View binding for the images history layout. inflate creates the tree from
 * fragment_history__images, and bind requires the historyinclude child and wraps it in its own
 * HistoryfragmentincludeBinding. frameLayout9 and rootView are the same root ConstraintLayout. If
 * the include is absent, bind throws a NullPointerException naming the missing id instead of
 * returning a partial binding.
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

public final class FragmentHistoryImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHistoryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. The explicit
    // addView handles attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history__images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryImagesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id being searched for, which the
    // code below reports.
    missingId: {
      ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

      id = R.id.historyinclude;
      View historyinclude = ViewBindings.findChildViewById(rootView, id);
      if (historyinclude == null) {
        break missingId;
      }
      HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

      return new FragmentHistoryImagesBinding((ConstraintLayout) rootView, frameLayout9,
          binding_historyinclude);
    }
    // Runs only after a break and resolves the numeric id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
