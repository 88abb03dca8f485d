/*
 * Gives typed access to a data-binding layout holding one ShapeableImageView and one TextView. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.historyappadapterview.
 * Both bind overloads reach ViewDataBinding's bind with that same ID. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). Being abstract, the class is obtained
 * only through these static factories.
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

public abstract class HistoryappadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView appImg;

  @NonNull
  public final TextView tvAppName;

  /**
   * Stores both view references once after ViewDataBinding has received the component, root and
   * field count.
   */
  protected HistoryappadapterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView appImg, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appImg = appImg;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static HistoryappadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so callers need not handle one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryappadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass straight through to inflateInternal, which does the inflation
    // and attachment for this layout ID.
    return ViewDataBinding.<HistoryappadapterviewBinding>inflateInternal(inflater, R.layout.historyappadapterview, parent, attachToParent, component);
  }

  @NonNull
  public static HistoryappadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryappadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<HistoryappadapterviewBinding>inflateInternal(inflater, R.layout.historyappadapterview, null, false, component);
  }

  public static HistoryappadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryappadapterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from historyappadapterview, otherwise it fails with
    // ClassCastException.
    return (HistoryappadapterviewBinding)bind(component, view, R.layout.historyappadapterview);
  }
}
