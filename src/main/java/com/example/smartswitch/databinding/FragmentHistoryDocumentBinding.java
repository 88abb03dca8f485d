/*
 * View binding for the document history layout. inflate builds the tree from
 * fragment_history_document, and bind finds the required historyinclude child and wraps it in a
 * HistoryfragmentincludeBinding. The root ConstraintLayout is stored twice, as rootView and as
 * frameLayout9. A missing include makes bind throw a NullPointerException naming that id, so no
 * binding is returned with a null field.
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

public final class FragmentHistoryDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final HistoryfragmentincludeBinding historyinclude;

  private FragmentHistoryDocumentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView below when
    // requested, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDocumentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path after the block can report which view
    // was not found.
    missingId: {
      ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

      id = R.id.historyinclude;
      View historyinclude = ViewBindings.findChildViewById(rootView, id);
      if (historyinclude == null) {
        break missingId;
      }
      HistoryfragmentincludeBinding binding_historyinclude = HistoryfragmentincludeBinding.bind(historyinclude);

      return new FragmentHistoryDocumentBinding((ConstraintLayout) rootView, frameLayout9,
          binding_historyinclude);
    }
    // Only a break out of the labeled block gets here. The id is turned into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
