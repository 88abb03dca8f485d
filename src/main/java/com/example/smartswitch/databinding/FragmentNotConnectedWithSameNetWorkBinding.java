/*
 * Gives typed access to the root and the OK button of its layout. inflate builds the view tree
 * without attaching it, adds it to parent only when asked, and passes the root to bind. bind
 * either returns a binding that holds the root and the button, or throws with the name of the
 * missing id.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_not_connected_with_same_net_work, shown when no peer connected in time.
 */
public final class FragmentNotConnectedWithSameNetWorkBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noSameNetWorkOkBtn;

  private FragmentNotConnectedWithSameNetWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noSameNetWorkOkBtn) {
    this.rootView = rootView;
    // The only required view. There is no other field to keep in step with it.
    this.noSameNetWorkOkBtn = noSameNetWorkOkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotConnectedWithSameNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotConnectedWithSameNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_not_connected_with_same_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotConnectedWithSameNetWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one required view, this block either returns a binding or breaks with id set to
    // the button's id.
    missingId: {
      id = R.id.noSameNetWorkOkBtn;
      MaterialButton noSameNetWorkOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (noSameNetWorkOkBtn == null) {
        break missingId;
      }

      return new FragmentNotConnectedWithSameNetWorkBinding((ConstraintLayout) rootView, noSameNetWorkOkBtn);
    }
    // Turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
