/*
 * Gives typed access to a data-binding layout whose only exposed member is the binding of an
 * included layout. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.fragment_video_selection. Both bind overloads go to ViewDataBinding's bind with the
 * same layout ID. When no component is passed, DataBindingUtil's default component is used. The
 * class is abstract, so callers get instances only through these factories.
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

public abstract class FragmentVideoSelectionBinding extends ViewDataBinding {
  @NonNull
  public final DataselectionincludelayoutBinding dataselectioninclude;

  /**
   * Hands component, root and field count to ViewDataBinding unchanged, then stores the included
   * layout's binding once.
   */
  protected FragmentVideoSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataselectionincludelayoutBinding dataselectioninclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectioninclude = dataselectioninclude;
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so this overload and the explicit one produce the same
    // kind of binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, null, false, component);
  }

  public static FragmentVideoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_video_selection or the
    // cast fails.
    return (FragmentVideoSelectionBinding)bind(component, view, R.layout.fragment_video_selection);
  }
}
