/*
 * Binds content_main, a ConstraintLayout holding the FrameLayout bannerAdiew and a
 * BottomNavigationView, so callers and AppBarMainBinding reach both through final fields. bind
 * stops at the first absent view with a NullPointerException naming it, so a returned instance
 * always holds both.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdiew;

  @NonNull
  public final BottomNavigationView bottomNav;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdiew, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bannerAdiew = bannerAdiew;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bannerAdiew is looked up first, so if both views are absent the message names bannerAdiew.
      id = R.id.bannerAdiew;
      FrameLayout bannerAdiew = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdiew == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The constructor receives views that are already checked, so it does no null checks of its
      // own.
      return new ContentMainBinding((ConstraintLayout) rootView, bannerAdiew, bottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
