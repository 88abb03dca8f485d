/*
 * Data binding base for fragment_app_selection, holding the DataselectionincludelayoutBinding for
 * its included section and a ConstraintLayout named frameLayout2. Inflate and bind overloads
 * without a component use DataBindingUtil's default, then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_app_selection. The included section's views are
 * reached through dataSelectionInclude's own fields, such as its storageRec RecyclerView.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;

public abstract class FragmentAppSelectionBinding extends ViewDataBinding {
  /**
   * The nested binding is a plain ViewBinding, not a ViewDataBinding, so it has no rebind cycle of
   * its own.
   */
  @NonNull
  public final DataselectionincludelayoutBinding dataSelectionInclude;

  @NonNull
  public final ConstraintLayout frameLayout2;

  protected FragmentAppSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataselectionincludelayoutBinding dataSelectionInclude, ConstraintLayout frameLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSelectionInclude = dataSelectionInclude;
    this.frameLayout2 = frameLayout2;
  }

  @NonNull
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result come back as this binding type.
    return ViewDataBinding.<FragmentAppSelectionBinding>inflateInternal(inflater, R.layout.fragment_app_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSelectionBinding>inflateInternal(inflater, R.layout.fragment_app_selection, null, false, component);
  }

  public static FragmentAppSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppSelectionBinding)bind(component, view, R.layout.fragment_app_selection);
  }
}
