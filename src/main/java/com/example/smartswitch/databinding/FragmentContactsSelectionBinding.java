/*
 * Declares the typed binding for the contacts-selection layout, whose only named child is the
 * included data-selection layout held as dataselectioninclude. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() on to the ones that do. Those call
 * ViewDataBinding with R.layout.fragment_contacts_selection. Inflating and binding an existing
 * view both produce an instance of a subclass that fills the include field through the
 * constructor.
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

public abstract class FragmentContactsSelectionBinding extends ViewDataBinding {
  @NonNull
  public final DataselectionincludelayoutBinding dataselectioninclude;

  /**
   * A subclass passes the already-built include binding; ViewDataBinding keeps the component, root
   * and number of observed local fields.
   */
  protected FragmentContactsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataselectionincludelayoutBinding dataselectioninclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectioninclude = dataselectioninclude;
  }

  @NonNull
  public static FragmentContactsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsSelectionBinding>inflateInternal(inflater, R.layout.fragment_contacts_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout unattached, so its root has no parent-supplied
    // layout params.
    return ViewDataBinding.<FragmentContactsSelectionBinding>inflateInternal(inflater, R.layout.fragment_contacts_selection, null, false, component);
  }

  public static FragmentContactsSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding that belongs to this layout id for an existing view and casts it to the
    // contacts type.
    return (FragmentContactsSelectionBinding)bind(component, view, R.layout.fragment_contacts_selection);
  }
}
