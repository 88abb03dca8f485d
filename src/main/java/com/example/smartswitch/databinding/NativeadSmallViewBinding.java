/*
 * Maps the nativead_small_view layout, rooted at a NativeAdView, onto typed fields for its ad
 * views; unlike the medium layouts, it has no media view. Inflation passes the new root to bind.
 * bind finds four children by ID, takes the ad view from the root, and returns a complete binding
 * or throws naming the first absent child.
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeadSmallViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MaterialButton cardNativeAdBtn;

  @NonNull
  public final NativeAdView cardNativeAdView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdDes;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeTitle;

  private NativeadSmallViewBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialButton cardNativeAdBtn, @NonNull NativeAdView cardNativeAdView,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdDes,
      @NonNull ImageView nativeAdIcon, @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.cardNativeAdBtn = cardNativeAdBtn;
    this.cardNativeAdView = cardNativeAdView;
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
  public static NativeadSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeadSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the NativeAdView root. Attaching afterwards
    // with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nativead_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeadSmallViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched for. A break therefore carries that ID to the
    // error path, and no later view is looked up.
    missingId: {
      id = R.id.cardNativeAdBtn;
      MaterialButton cardNativeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeAdBtn == null) {
        break missingId;
      }

      // The ad view is the root, so it cannot be missing and id is not changed. A root of another
      // type throws ClassCastException, but only after the button lookup has succeeded.
      NativeAdView cardNativeAdView = (NativeAdView) rootView;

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

      // Reached only when the button, attribution, description, icon and title were all found.
      return new NativeadSmallViewBinding((NativeAdView) rootView, cardNativeAdBtn,
          cardNativeAdView, nativeAdAttribution, nativeAdDes, nativeAdIcon, nativeTitle);
    }
    // For example, when the attribution text is absent, the message ends in
    // ":id/nativeAdAttribution".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
