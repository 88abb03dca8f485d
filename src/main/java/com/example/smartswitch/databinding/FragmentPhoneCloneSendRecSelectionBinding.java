/*
 * Exposes the back image, the send and receive buttons and their two containers as typed fields.
 * Its only inflate takes a parent and an attach flag. It inflates without attaching, attaches by
 * hand if asked, then calls bind. bind finds the five views in order and throws on the first one
 * that is missing.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_phone_clone_send_rec_selection, the phone clone's choice of sending or
 * receiving.
 */
public final class FragmentPhoneCloneSendRecSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnReceive;

  @NonNull
  public final ConstraintLayout homeSendBtnMainCons;

  @NonNull
  public final ConstraintLayout homeReceiveBtnMainCons;

  /**
   * Private, so callers get an instance only from bind, after all five views have been found.
   */
  private FragmentPhoneCloneSendRecSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton btnReceive, @NonNull ConstraintLayout homeSendBtnMainCons,
      @NonNull ConstraintLayout homeReceiveBtnMainCons) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.btnReceive = btnReceive;
    this.homeSendBtnMainCons = homeSendBtnMainCons;
    this.homeReceiveBtnMainCons = homeReceiveBtnMainCons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCloneSendRecSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. That root is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_clone_send_rec_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCloneSendRecSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups fixes which id an error names. For example, if btnSend and
    // homeReceiveBtnMainCons are both absent, the search stops at btnSend.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      MaterialButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.homeSendBtnMainCons;
      ConstraintLayout homeSendBtnMainCons = ViewBindings.findChildViewById(rootView, id);
      if (homeSendBtnMainCons == null) {
        break missingId;
      }

      id = R.id.homeReceiveBtnMainCons;
      ConstraintLayout homeReceiveBtnMainCons = ViewBindings.findChildViewById(rootView, id);
      if (homeReceiveBtnMainCons == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view, so none of the arguments is null.
      return new FragmentPhoneCloneSendRecSelectionBinding((LinearLayout) rootView, btnBack,
          btnSend, btnReceive, homeSendBtnMainCons, homeReceiveBtnMainCons);
    }
    // id holds the id of the first view that was not found, and it is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
