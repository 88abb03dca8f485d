/*
 * Declares the typed binding for the document-selection layout and holds its included
 * data-selection layout in dataselectioninclude. The inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * versions. Those call ViewDataBinding with R.layout.fragment_document_selection. The concrete
 * instance returned fills the include field through the protected constructor.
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

public abstract class FragmentDocumentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final DataselectionincludelayoutBinding dataselectioninclude;

  /**
   * The include binding is created by the subclass and only stored; the other arguments go
   * straight to ViewDataBinding.
   */
  protected FragmentDocumentSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataselectionincludelayoutBinding dataselectioninclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectioninclude = dataselectioninclude;
  }

  @NonNull
  public static FragmentDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentSelectionBinding>inflateInternal(inflater, R.layout.fragment_document_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentDocumentSelectionBinding>inflateInternal(inflater, R.layout.fragment_document_selection, null, false, component);
  }

  public static FragmentDocumentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as the document-selection layout and casts the binding resolved for
    // that id to this type.
    return (FragmentDocumentSelectionBinding)bind(component, view, R.layout.fragment_document_selection);
  }
}
