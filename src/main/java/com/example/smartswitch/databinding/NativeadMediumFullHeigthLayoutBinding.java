/*
 * Maps the nativead_medium_full_heigth_layout layout, rooted at a NativeAdView, onto typed fields
 * for its ad content views. Both inflate overloads hand the new root to bind. bind searches for
 * five children by ID, treats the root as the ad view, and either builds a binding or throws
 * naming the first child it cannot find. Every field is final and assigned once in the private
 * constructor.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeadMediumFullHeigthLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MaterialButton cardNativeAdBtn;

  /**
   * Filled from the root in bind, not by an ID lookup.
   */
  @NonNull
  public final NativeAdView cardNativeAdView;

  @NonNull
  public final MediaView cardNativeImage;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdDes;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeTitle;

  private NativeadMediumFullHeigthLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialButton cardNativeAdBtn, @NonNull NativeAdView cardNativeAdView,
      @NonNull MediaView cardNativeImage, @NonNull TextView nativeAdAttribution,
      @NonNull TextView nativeAdDes, @NonNull ImageView nativeAdIcon,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.cardNativeAdBtn = cardNativeAdBtn;
    this.cardNativeAdView = cardNativeAdView;
    this.cardNativeImage = cardNativeImage;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdDes = nativeAdDes;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeadMediumFullHeigthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeadMediumFullHeigthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root, which bind expects. The parent
    // only supplies layout parameters until the optional addView. That addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nativead_medium_full_heigth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeadMediumFullHeigthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early through break. Because id is set before each search, the code
    // after the block knows which view was absent. Only the first absent view is reported, even if
    // several are missing.
    missingId: {
      id = R.id.cardNativeAdBtn;
      MaterialButton cardNativeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeAdBtn == null) {
        break missingId;
      }

      // No lookup is made here, so id keeps the button's ID. A root that is not a NativeAdView
      // throws ClassCastException, but only once the button has been found.
      NativeAdView cardNativeAdView = (NativeAdView) rootView;

      id = R.id.cardNativeImage;
      MediaView cardNativeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeImage == null) {
        break missingId;
      }

      id = R.id.nativeAdAttribution;
      TextView nativeAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAttribution == null) {
        break missingId;
      }

      id = R.id.nativeAdDes;
      TextView nativeAdDes = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDes == null) {
        break missingId;
      }

      id = R.id.nativeAdIcon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeTitle;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      // At this point every lookup has succeeded, so all constructor arguments are non-null.
      return new NativeadMediumFullHeigthLayoutBinding((NativeAdView) rootView, cardNativeAdBtn,
          cardNativeAdView, cardNativeImage, nativeAdAttribution, nativeAdDes, nativeAdIcon,
          nativeTitle);
    }
    // The numeric ID becomes its full resource name; for example, a missing icon yields a message
    // ending in ":id/nativeAdIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
