/*
 * Abstract data-binding base for the images selection layout, exposing one field: the binding of
 * the included data-selection layout. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated variants. Those pass the layout id to
 * ViewDataBinding's inflateInternal or bind, which choose the concrete subclass, so callers
 * receive an instance of this abstract type.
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

public abstract class FragmentImagesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final DataselectionincludelayoutBinding dataselectioninclude;

  protected FragmentImagesSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataselectionincludelayoutBinding dataselectioninclude) {
    // Forwards the component, root and local field count to ViewDataBinding unchanged, then stores
    // the include's binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectioninclude = dataselectioninclude;
  }

  @NonNull
  public static FragmentImagesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that inflateInternal creates. root and
    // attachToRoot are forwarded exactly as given.
    return ViewDataBinding.<FragmentImagesSelectionBinding>inflateInternal(inflater, R.layout.fragment_images_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImagesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentImagesSelectionBinding>inflateInternal(inflater, R.layout.fragment_images_selection, null, false, component);
  }

  public static FragmentImagesSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImagesSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast holds only for a view inflated from
    // fragment_images_selection.
    return (FragmentImagesSelectionBinding)bind(component, view, R.layout.fragment_images_selection);
  }
}
