/*
 * Exposes the image view of the historyimageadapterview layout through a data-binding class rather
 * than a plain view binding. Every static factory ends in one of two ViewDataBinding helpers:
 * inflateInternal for new views, or bind for existing ones. Both are always called with this
 * layout's ID and with DataBindingUtil's default component unless the caller passes one. The class
 * is abstract, so the objects these factories return are instances of a subclass of it.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HistoryimageadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding's constructor. img is
   * stored as given, with no lookup or null check here.
   */
  protected HistoryimageadapterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static HistoryimageadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handed to inflateInternal unchanged instead of being applied by a manual
    // addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryimageadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryimageadapterviewBinding>inflateInternal(inflater, R.layout.historyimageadapterview, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryimageadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null root and attachToRoot false, so the view
    // is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryimageadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Overload with an explicit component, always detached: null root, attachToRoot false.
    return ViewDataBinding.<HistoryimageadapterviewBinding>inflateInternal(inflater, R.layout.historyimageadapterview, null, false, component);
  }

  public static HistoryimageadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryimageadapterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, so the result is cast to this
    // class.
    return (HistoryimageadapterviewBinding)bind(component, view, R.layout.historyimageadapterview);
  }
}
