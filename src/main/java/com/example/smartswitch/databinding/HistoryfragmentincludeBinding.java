/*
 * Holds typed references to the four required child views of the historyfragmentinclude layout,
 * whose root is a ConstraintLayout. Both inflate overloads create that layout and pass its root to
 * bind. bind looks up each child by ID and returns a binding that holds all of them, or throws
 * with the name of the first one it cannot find.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class HistoryfragmentincludeBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it unchanged so callers can place or show
   * the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar historyProgressBar;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView showselectednodatafound;

  @NonNull
  public final TextView tvListType2;

  private HistoryfragmentincludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar historyProgressBar, @NonNull RecyclerView rc,
      @NonNull TextView showselectednodatafound, @NonNull TextView tvListType2) {
    this.rootView = rootView;
    this.historyProgressBar = historyProgressBar;
    this.rc = rc;
    this.showselectednodatafound = showselectednodatafound;
    this.tvListType2 = tvListType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent and leaves it detached.
   */
  @NonNull
  public static HistoryfragmentincludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryfragmentincludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root, not the parent, and bind must search
    // that root. When a parent is given, it still supplies the layout parameters. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.historyfragmentinclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryfragmentincludeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break out of this block therefore leaves id naming
    // the first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.historyProgressBar;
      ProgressBar historyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (historyProgressBar == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.showselectednodatafound;
      TextView showselectednodatafound = ViewBindings.findChildViewById(rootView, id);
      if (showselectednodatafound == null) {
        break missingId;
      }

      id = R.id.tvListType2;
      TextView tvListType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvListType2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HistoryfragmentincludeBinding((ConstraintLayout) rootView, historyProgressBar, rc,
          showselectednodatafound, tvListType2);
    }
    // getResourceName expands the numeric ID to its full resource name, so a missing RecyclerView
    // gives a message ending in ":id/rc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
