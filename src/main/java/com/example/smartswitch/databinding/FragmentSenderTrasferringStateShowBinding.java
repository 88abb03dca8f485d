/*
 * Holds typed references to the thirteen views of the sender's progress layout, so code updating
 * progress works with fields instead of repeated id lookups. The static inflate and bind methods
 * route through ViewDataBinding using the default binding component. The binding they return is a
 * subclass such as FragmentSenderTrasferringStateShowBindingImpl, whose constructor sets every
 * field once. The view set and order match the receiver's progress binding; only the layout
 * resource differs.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.smartswitch.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Data-binding base for fragment_sender_trasferring_state_show, the sender's progress screen. FragmentSenderTrasferringStateShowBindingImpl supplies these views from its mapped
 * bindings array.
 */
public abstract class FragmentSenderTrasferringStateShowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout FileRecMainCons;

  /**
   * A child binding for an included layout rather than a single view. The subclass creates it from
   * the included root and passes null if that root was not found.
   */
  @NonNull
  public final BatteryoptCustomLayoutBinding batteryOptLayout;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CircularProgressBar progressBarCurrentFile;

  @NonNull
  public final ProgressBar progressTotal;

  @NonNull
  public final ConstraintLayout showMoreDetailMainCons;

  @NonNull
  public final TextView tvCurrentFilePercentage;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileState;

  @NonNull
  public final TextView tvTotalFileNumber;

  @NonNull
  public final TextView tvTotalPercentage;

  @NonNull
  public final TextView tvTotalSize;

  protected FragmentSenderTrasferringStateShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout FileRecMainCons, BatteryoptCustomLayoutBinding batteryOptLayout, ImageView imgCancel, CircularProgressBar progressBarCurrentFile, ProgressBar progressTotal, ConstraintLayout showMoreDetailMainCons, TextView tvCurrentFilePercentage, TextView tvCurrentProgress, TextView tvFileName, TextView tvFileState, TextView tvTotalFileNumber, TextView tvTotalPercentage, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FileRecMainCons = FileRecMainCons;
    this.batteryOptLayout = batteryOptLayout;
    this.imgCancel = imgCancel;
    this.progressBarCurrentFile = progressBarCurrentFile;
    this.progressTotal = progressTotal;
    this.showMoreDetailMainCons = showMoreDetailMainCons;
    this.tvCurrentFilePercentage = tvCurrentFilePercentage;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvFileName = tvFileName;
    this.tvFileState = tvFileState;
    this.tvTotalFileNumber = tvTotalFileNumber;
    this.tvTotalPercentage = tvTotalPercentage;
    this.tvTotalSize = tvTotalSize;
  }

  @NonNull
  public static FragmentSenderTrasferringStateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil's current default, so this overload needs no
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSenderTrasferringStateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding that the
    // data-binding mapper associates with that id. Its root is the inflated top-level view.
    return ViewDataBinding.<FragmentSenderTrasferringStateShowBinding>inflateInternal(inflater, R.layout.fragment_sender_trasferring_state_show, root, attachToRoot, component);
  }

  public static FragmentSenderTrasferringStateShowBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, with the same layout-id check as the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSenderTrasferringStateShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the view. The cast throws ClassCastException if
    // the mapper returns another binding type for that id.
    return (FragmentSenderTrasferringStateShowBinding)bind(component, view, R.layout.fragment_sender_trasferring_state_show);
  }
}
