/*
 * Holds typed references to the fifteen views of the home layout: the send and receive buttons,
 * storage readouts, other action buttons, and an included small ad layout. Callers use these
 * fields rather than finding views by id. The static inflate and bind methods go through
 * ViewDataBinding with the default component and return a subclass such as
 * FragmentSendorreceiveselectionBindingImpl. That subclass sets every field once from its bindings
 * array. Each binding is tied to a single inflated tree, so a fresh inflate yields fresh
 * references.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Data-binding base for fragment_sendorreceiveselection, the home screen. FragmentSendorreceiveselectionBindingImpl supplies these
 * views from its mapped bindings array.
 */
public abstract class FragmentSendorreceiveselectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnReceive;

  @NonNull
  public final MaterialButton btnStatusSaver;

  /**
   * freeStoragePercentageMainCons, homeReceiveBtnMainCons and homeSendBtnMainCons are
   * ConstraintLayout containers, not buttons. Views placed inside them are not exposed here unless
   * they have their own field.
   */
  @NonNull
  public final ConstraintLayout freeStoragePercentageMainCons;

  @NonNull
  public final MaterialButton homePhoneCloneBtn;

  @NonNull
  public final MaterialButton homePremiumBtn;

  @NonNull
  public final ConstraintLayout homeReceiveBtnMainCons;

  @NonNull
  public final ConstraintLayout homeSendBtnMainCons;

  /**
   * A CircularProgressBar from a third-party library, not a platform ProgressBar, so its progress
   * API differs from the one on ProgressBar.
   */
  @NonNull
  public final CircularProgressBar homeStorageCircularProgress;

  @NonNull
  public final MaterialButton selectionCleanBtn;

  /**
   * A nested binding for the included ad layout. The subclass passes null when the included root
   * was not found among its mapped views.
   */
  @NonNull
  public final NativeadSmallViewBinding smallNativeAdInclude;

  @NonNull
  public final TextView tvFreeStorage;

  @NonNull
  public final TextView tvFreeStoragePercentage;

  @NonNull
  public final TextView tvStorageUsed;

  @NonNull
  public final TextView tvTotalStorage;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observed-field tracking from
   * it; the Impl passes 0. The fifteen view arguments are assigned as given, with no checks, so
   * their non-null state comes from the caller.
   */
  protected FragmentSendorreceiveselectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSend, MaterialButton btnReceive, MaterialButton btnStatusSaver, ConstraintLayout freeStoragePercentageMainCons, MaterialButton homePhoneCloneBtn, MaterialButton homePremiumBtn, ConstraintLayout homeReceiveBtnMainCons, ConstraintLayout homeSendBtnMainCons, CircularProgressBar homeStorageCircularProgress, MaterialButton selectionCleanBtn, NativeadSmallViewBinding smallNativeAdInclude, TextView tvFreeStorage, TextView tvFreeStoragePercentage, TextView tvStorageUsed, TextView tvTotalStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnReceive = btnReceive;
    this.btnStatusSaver = btnStatusSaver;
    this.freeStoragePercentageMainCons = freeStoragePercentageMainCons;
    this.homePhoneCloneBtn = homePhoneCloneBtn;
    this.homePremiumBtn = homePremiumBtn;
    this.homeReceiveBtnMainCons = homeReceiveBtnMainCons;
    this.homeSendBtnMainCons = homeSendBtnMainCons;
    this.homeStorageCircularProgress = homeStorageCircularProgress;
    this.selectionCleanBtn = selectionCleanBtn;
    this.smallNativeAdInclude = smallNativeAdInclude;
    this.tvFreeStorage = tvFreeStorage;
    this.tvFreeStoragePercentage = tvFreeStoragePercentage;
    this.tvStorageUsed = tvStorageUsed;
    this.tvTotalStorage = tvTotalStorage;
  }

  @NonNull
  public static FragmentSendorreceiveselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component so callers can inflate without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendorreceiveselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the mapped binding for that id.
    // Its root is the inflated top-level view.
    return ViewDataBinding.<FragmentSendorreceiveselectionBinding>inflateInternal(inflater, R.layout.fragment_sendorreceiveselection, root, attachToRoot, component);
  }

  public static FragmentSendorreceiveselectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendorreceiveselectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding registered for this layout id on the view. The cast fails with
    // ClassCastException if that binding is of another type.
    return (FragmentSendorreceiveselectionBinding)bind(component, view, R.layout.fragment_sendorreceiveselection);
  }
}
