/*
 * Holds the views of the More layout in final fields for direct use. inflate builds the view tree
 * without attaching it, adds it to parent only when asked, then calls bind. bind looks up each
 * required view by id in a fixed order and builds the binding only if all of them are found.
 * Otherwise it throws with the resource name of the first view that is missing. The included ad
 * layout is bound as a nested binding through NativeadMediumFullHeigthLayoutBinding.bind.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.smartswitch.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_more_fragmetn, the More tab.
 */
public final class FragmentMoreFragmetnBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView MorePreMainCard;

  @NonNull
  public final TextView settingView;

  @NonNull
  public final TextView howToUserVIew;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final TextView emailSupportView;

  /**
   * A nested binding for the included layout, so the views inside it are reached through this
   * field.
   */
  @NonNull
  public final NativeadMediumFullHeigthLayoutBinding mediumNativeAdInclude;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private FragmentMoreFragmetnBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView MorePreMainCard,
      @NonNull TextView settingView,
      @NonNull TextView howToUserVIew,
      @NonNull TextView shareView,
      @NonNull TextView privacyPolicyView,
      @NonNull TextView emailSupportView,
      @NonNull NativeadMediumFullHeigthLayoutBinding mediumNativeAdInclude) {
    this.rootView = rootView;
    this.MorePreMainCard = MorePreMainCard;
    this.settingView = settingView;
    this.howToUserVIew = howToUserVIew;
    this.shareView = shareView;
    this.privacyPolicyView = privacyPolicyView;
    this.emailSupportView = emailSupportView;
    this.mediumNativeAdInclude = mediumNativeAdInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreFragmetnBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFragmetnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand below, only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_more_fragmetn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreFragmetnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each view is checked before the next lookup starts, so the error names the first absent id
    // in this order: MorePreMainCard, then settingView, and so on down to mediumNativeAdInclude.
    missingId: {
      id = R.id.MorePreMainCard;
      MaterialCardView MorePreMainCard = ViewBindings.findChildViewById(rootView, id);
      if (MorePreMainCard == null) {
        break missingId;
      }

      id = R.id.settingView;
      TextView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.howToUserVIew;
      TextView howToUserVIew = ViewBindings.findChildViewById(rootView, id);
      if (howToUserVIew == null) {
        break missingId;
      }

      id = R.id.shareView;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.emailSupportView;
      TextView emailSupportView = ViewBindings.findChildViewById(rootView, id);
      if (emailSupportView == null) {
        break missingId;
      }

      id = R.id.mediumNativeAdInclude;
      // Looked up as a plain View because it is the root of the included layout. The nested
      // binding's bind then finds that layout's own children.
      View mediumNativeAdInclude = ViewBindings.findChildViewById(rootView, id);
      if (mediumNativeAdInclude == null) {
        break missingId;
      }
      NativeadMediumFullHeigthLayoutBinding binding_mediumNativeAdInclude = NativeadMediumFullHeigthLayoutBinding.bind(mediumNativeAdInclude);

      return new FragmentMoreFragmetnBinding((LinearLayout) rootView, MorePreMainCard, settingView, howToUserVIew, shareView, privacyPolicyView, emailSupportView, binding_mediumNativeAdInclude);
    }
    // Reached only through a break, with id still holding the id of the missing view.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
