/*
 * Gives typed access to a data-binding layout with three TextViews. All inflate overloads delegate
 * to ViewDataBinding.inflateInternal using R.layout.historycontactadapterview. Both bind overloads
 * delegate to ViewDataBinding's bind with the same ID. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is passed instead. The class is abstract and is reached
 * only through these static factories. Its three fields are final and set once.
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

public abstract class HistorycontactadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContactFirstLetter;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  /**
   * ViewDataBinding receives component, root and field count unchanged. The three text views are
   * then stored in the order given.
   */
  protected HistorycontactadapterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContactFirstLetter, TextView tvContactName,
      TextView tvContactNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactFirstLetter = tvContactFirstLetter;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
  }

  @NonNull
  public static HistorycontactadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, so this and the explicit overload share one path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistorycontactadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go unchanged to inflateInternal, which performs both inflation and
    // attachment.
    return ViewDataBinding.<HistorycontactadapterviewBinding>inflateInternal(inflater, R.layout.historycontactadapterview, parent, attachToParent, component);
  }

  @NonNull
  public static HistorycontactadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistorycontactadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent: the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<HistorycontactadapterviewBinding>inflateInternal(inflater, R.layout.historycontactadapterview, null, false, component);
  }

  public static HistorycontactadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistorycontactadapterviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes a view from historycontactadapterview, and any other binding type fails
    // with ClassCastException.
    return (HistorycontactadapterviewBinding)bind(component, view, R.layout.historycontactadapterview);
  }
}
