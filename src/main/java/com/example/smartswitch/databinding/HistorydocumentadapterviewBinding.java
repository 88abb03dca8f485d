/*
 * Gives typed access to a data-binding layout holding one ShapeableImageView and one TextView. All
 * inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.historydocumentadapterview. Both bind overloads go through ViewDataBinding's bind with
 * the same ID. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * class is abstract, so these factories are the only way callers obtain it.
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

public abstract class HistorydocumentadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView appImg;

  @NonNull
  public final TextView tvAppName;

  /**
   * Gives ViewDataBinding the component, root and field count first, then keeps both views in
   * final fields.
   */
  protected HistorydocumentadapterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView appImg, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appImg = appImg;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static HistorydocumentadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistorydocumentadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and optional attachment to parent are both left to inflateInternal for this layout
    // ID.
    return ViewDataBinding.<HistorydocumentadapterviewBinding>inflateInternal(inflater, R.layout.historydocumentadapterview, parent, attachToParent, component);
  }

  @NonNull
  public static HistorydocumentadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistorydocumentadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root's layout parameters unresolved.
    return ViewDataBinding.<HistorydocumentadapterviewBinding>inflateInternal(inflater, R.layout.historydocumentadapterview, null, false, component);
  }

  public static HistorydocumentadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistorydocumentadapterviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result, so the view must belong to historydocumentadapterview or a
    // ClassCastException follows.
    return (HistorydocumentadapterviewBinding)bind(component, view, R.layout.historydocumentadapterview);
  }
}
