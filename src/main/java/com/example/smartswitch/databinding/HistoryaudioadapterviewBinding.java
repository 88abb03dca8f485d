/*
 * Gives typed access to a data-binding layout exposing a ShapeableImageView and a TextView. Each
 * inflate overload ends in ViewDataBinding.inflateInternal for R.layout.historyaudioadapterview.
 * Each bind overload ends in ViewDataBinding's bind for that ID. Overloads lacking a component
 * substitute DataBindingUtil.getDefaultComponent(). Since the class is abstract, instances come
 * only from these factories.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HistoryaudioadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView tvAudioName;

  /**
   * Passes component, root and field count to ViewDataBinding before keeping the two views in
   * final fields.
   */
  protected HistoryaudioadapterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView img, TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvAudioName = tvAudioName;
  }

  @NonNull
  public static HistoryaudioadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so this call matches the explicit overload given that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryaudioadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and any attachment to parent are done by inflateInternal for this layout ID.
    return ViewDataBinding.<HistoryaudioadapterviewBinding>inflateInternal(inflater, R.layout.historyaudioadapterview, parent, attachToParent, component);
  }

  @NonNull
  public static HistoryaudioadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryaudioadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout parameters stay unresolved.
    return ViewDataBinding.<HistoryaudioadapterviewBinding>inflateInternal(inflater, R.layout.historyaudioadapterview, null, false, component);
  }

  public static HistoryaudioadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryaudioadapterviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result, so the view must belong to historyaudioadapterview or the cast
    // throws.
    return (HistoryaudioadapterviewBinding)bind(component, view, R.layout.historyaudioadapterview);
  }
}
