/*
 * View binding for the let-go layout. bind finds an image, a continue button and two text views
 * under the root ConstraintLayout, which also serves as frameLayout11, and bundles them into one
 * holder with final fields. Lookups run in a fixed order and stop at the first missing view, so
 * the exception names only that first missing id. inflate builds the tree from fragment_let_go and
 * attaches it only on request.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class FragmentLetGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout11;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Button letGoContBtn;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  private FragmentLetGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout11, @NonNull ImageView imageView7,
      @NonNull Button letGoContBtn, @NonNull TextView textView29, @NonNull TextView textView30) {
    this.rootView = rootView;
    this.frameLayout11 = frameLayout11;
    this.imageView7 = imageView7;
    this.letGoContBtn = letGoContBtn;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_let_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetGoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup. For example, if imageView7 is found but
    // letGoContBtn is not, id equals R.id.letGoContBtn at the break, and the message names that
    // view.
    missingId: {
      ConstraintLayout frameLayout11 = (ConstraintLayout) rootView;

      id = R.id.imageView7;
      // The view type comes from the assignment target. A view with this id but a different type
      // throws ClassCastException here instead of reaching the missing-id path.
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.letGoContBtn;
      Button letGoContBtn = ViewBindings.findChildViewById(rootView, id);
      if (letGoContBtn == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field is non-null.
      return new FragmentLetGoBinding((ConstraintLayout) rootView, frameLayout11, imageView7,
          letGoContBtn, textView29, textView30);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
