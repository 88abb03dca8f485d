/*
 * Binds R.layout.fragment_history__audios, whose ConstraintLayout root holds a required included
 * history layout. inflate builds the tree detached, adds it to the parent only on request, and
 * hands it to bind. bind reuses the root as frameLayout9, looks up the include child by id and
 * delegates its wiring to HistoryfragmentincludeBinding.bind. When the child is missing, bind
 * throws with its resource name.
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

public final class FragmentHistoryAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryAudiosBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHistoryAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation rather than by the inflater; a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_history__audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAudiosBinding bind(@NonNull View rootView) {
    // frameLayout9 is the root view cast to ConstraintLayout, so it is the same object getRoot()
    // returns; another root type fails this cast.
    ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

    int id = R.id.historyinclude;
    View historyinclude = ViewBindings.findChildViewById(rootView, id);
    // Without the include child, bind stops with a NullPointerException naming the id instead of
    // producing a binding with a null member.
    if (historyinclude == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

    return new FragmentHistoryAudiosBinding((ConstraintLayout) rootView, frameLayout9,
        binding_historyinclude);
  }
}
