/*
 * Wraps one inflated dialog layout so callers reach its views through typed public fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind resolves every required child by
 * resource ID in a fixed order and stops at the first one that is absent. Only when all are
 * present does it build an instance through the private constructor. The fields are final, so a
 * binding stays tied to the one view tree it was built from, and inflating again yields a new
 * binding.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private, so every public field has
 * already passed bind's null check.
 */
public final class FragmentTransferringPreparationDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the received view to ConstraintLayout, so a root of any
   * other class fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as plain View, so any view class at this ID is accepted without a narrowing cast.
   */
  @NonNull
  public final View btnOverly;

  /**
   * Same object as rootView, because bind fills it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout6;

  @NonNull
  public final ImageView grantLocationCheckImg;

  @NonNull
  public final TextView grantLocationPermissionGrantBtn;

  @NonNull
  public final ImageView grantNearbyCheckImg;

  @NonNull
  public final TextView grantNearbyPermissionGrantBtn;

  @NonNull
  public final TextView grantNotiPerBtn;

  @NonNull
  public final ImageView grantNotiPerImg;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView openGpsCheckImg;

  @NonNull
  public final TextView openGpsGrantBtn;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final ImageView turnOffHotspoCheckImg;

  @NonNull
  public final TextView turnOffHotspotGrantBtn;

  @NonNull
  public final ImageView turnOnWifiCheckImg;

  @NonNull
  public final TextView turnOnWifiGrantBtn;

  /**
   * Only bind calls this, after checking every argument, so no field is ever null.
   */
  private FragmentTransferringPreparationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull View btnOverly,
      @NonNull ConstraintLayout frameLayout6, @NonNull ImageView grantLocationCheckImg,
      @NonNull TextView grantLocationPermissionGrantBtn, @NonNull ImageView grantNearbyCheckImg,
      @NonNull TextView grantNearbyPermissionGrantBtn, @NonNull TextView grantNotiPerBtn,
      @NonNull ImageView grantNotiPerImg, @NonNull ImageView imageView14,
      @NonNull ImageView openGpsCheckImg, @NonNull TextView openGpsGrantBtn,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView26,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView42, @NonNull ImageView turnOffHotspoCheckImg,
      @NonNull TextView turnOffHotspotGrantBtn, @NonNull ImageView turnOnWifiCheckImg,
      @NonNull TextView turnOnWifiGrantBtn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOverly = btnOverly;
    this.frameLayout6 = frameLayout6;
    this.grantLocationCheckImg = grantLocationCheckImg;
    this.grantLocationPermissionGrantBtn = grantLocationPermissionGrantBtn;
    this.grantNearbyCheckImg = grantNearbyCheckImg;
    this.grantNearbyPermissionGrantBtn = grantNearbyPermissionGrantBtn;
    this.grantNotiPerBtn = grantNotiPerBtn;
    this.grantNotiPerImg = grantNotiPerImg;
    this.imageView14 = imageView14;
    this.openGpsCheckImg = openGpsCheckImg;
    this.openGpsGrantBtn = openGpsGrantBtn;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView26 = textView26;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView42 = textView42;
    this.turnOffHotspoCheckImg = turnOffHotspoCheckImg;
    this.turnOffHotspotGrantBtn = turnOffHotspotGrantBtn;
    this.turnOnWifiCheckImg = turnOnWifiCheckImg;
    this.turnOnWifiGrantBtn = turnOnWifiGrantBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is also what frameLayout6 refers to.
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentTransferringPreparationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferringPreparationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_transferring_preparation_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because it is cast twice. A child
   * of the wrong class fails with ClassCastException at its typed assignment instead of being
   * reported as missing.
   */
  @NonNull
  public static FragmentTransferringPreparationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so each break leaves it holding the child that failed,
    // and reaching the return skips the error path below. Example: if every view through
    // textView12 is present but textView15 is absent, the break fires with id equal to
    // R.id.textView15, and that entry is named in the message.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOverly;
      View btnOverly = ViewBindings.findChildViewById(rootView, id);
      if (btnOverly == null) {
        break missingId;
      }

      // The root itself is not a child, so it needs no lookup or null check. A root that is not a
      // ConstraintLayout throws here.
      ConstraintLayout frameLayout6 = (ConstraintLayout) rootView;

      id = R.id.grantLocationCheckImg;
      ImageView grantLocationCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (grantLocationCheckImg == null) {
        break missingId;
      }

      id = R.id.grantLocationPermissionGrantBtn;
      TextView grantLocationPermissionGrantBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantLocationPermissionGrantBtn == null) {
        break missingId;
      }

      id = R.id.grantNearbyCheckImg;
      ImageView grantNearbyCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (grantNearbyCheckImg == null) {
        break missingId;
      }

      id = R.id.grantNearbyPermissionGrantBtn;
      TextView grantNearbyPermissionGrantBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantNearbyPermissionGrantBtn == null) {
        break missingId;
      }

      id = R.id.grantNotiPerBtn;
      TextView grantNotiPerBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantNotiPerBtn == null) {
        break missingId;
      }

      id = R.id.grantNotiPerImg;
      ImageView grantNotiPerImg = ViewBindings.findChildViewById(rootView, id);
      if (grantNotiPerImg == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.openGpsCheckImg;
      ImageView openGpsCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (openGpsCheckImg == null) {
        break missingId;
      }

      id = R.id.openGpsGrantBtn;
      TextView openGpsGrantBtn = ViewBindings.findChildViewById(rootView, id);
      if (openGpsGrantBtn == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.turnOffHotspoCheckImg;
      ImageView turnOffHotspoCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (turnOffHotspoCheckImg == null) {
        break missingId;
      }

      id = R.id.turnOffHotspotGrantBtn;
      TextView turnOffHotspotGrantBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOffHotspotGrantBtn == null) {
        break missingId;
      }

      id = R.id.turnOnWifiCheckImg;
      ImageView turnOnWifiCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (turnOnWifiCheckImg == null) {
        break missingId;
      }

      id = R.id.turnOnWifiGrantBtn;
      TextView turnOnWifiGrantBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnWifiGrantBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no constructor argument is null.
      return new FragmentTransferringPreparationDialogBinding((ConstraintLayout) rootView, btnNext,
          btnOverly, frameLayout6, grantLocationCheckImg, grantLocationPermissionGrantBtn,
          grantNearbyCheckImg, grantNearbyPermissionGrantBtn, grantNotiPerBtn, grantNotiPerImg,
          imageView14, openGpsCheckImg, openGpsGrantBtn, textView11, textView12, textView15,
          textView16, textView17, textView26, textView32, textView33, textView34, textView35,
          textView36, textView37, textView42, turnOffHotspoCheckImg, turnOffHotspotGrantBtn,
          turnOnWifiCheckImg, turnOnWifiGrantBtn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a layout lacking any expected child ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
