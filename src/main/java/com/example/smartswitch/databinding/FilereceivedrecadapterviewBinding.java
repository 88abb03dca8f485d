/*
 * Data binding base for the filereceivedrecadapterview layout, exposing three TextViews:
 * tvFileName, tvFileState and tvFileType. The inflate overloads without a component and the
 * one-argument bind fill in DataBindingUtil's default component and fall through to the deprecated
 * overloads. Those call ViewDataBinding with R.layout.filereceivedrecadapterview.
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

public abstract class FilereceivedrecadapterviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileState;

  @NonNull
  public final TextView tvFileType;

  /**
   * Called by a subclass constructor with the views already found; each TextView is stored as
   * given.
   */
  protected FilereceivedrecadapterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFileName, TextView tvFileState, TextView tvFileType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
    this.tvFileState = tvFileState;
    this.tvFileType = tvFileType;
  }

  @NonNull
  public static FilereceivedrecadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is added to root during inflation;
    // false keeps it detached while root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilereceivedrecadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilereceivedrecadapterviewBinding>inflateInternal(inflater, R.layout.filereceivedrecadapterview, root, attachToRoot, component);
  }

  @NonNull
  public static FilereceivedrecadapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilereceivedrecadapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FilereceivedrecadapterviewBinding>inflateInternal(inflater, R.layout.filereceivedrecadapterview, null, false, component);
  }

  public static FilereceivedrecadapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilereceivedrecadapterviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast takes the general ViewDataBinding result as this type.
    return (FilereceivedrecadapterviewBinding)bind(component, view, R.layout.filereceivedrecadapterview);
  }
}
