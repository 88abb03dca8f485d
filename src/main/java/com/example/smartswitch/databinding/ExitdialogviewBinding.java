/*
 * Declares the typed fields and factory methods for the exitdialogview layout under the data
 * binding library, while ExitdialogviewBindingImpl supplies the concrete constructor and the
 * binding cycle. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.exitdialogview, and each bind ends in ViewDataBinding.bind, both using the default
 * component when none is passed.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;
import com.google.android.material.button.MaterialButton;

public abstract class ExitdialogviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmDialogDes;

  @NonNull
  public final MaterialButton confirmDialogNoBtn;

  @NonNull
  public final MaterialButton confirmDialogYesBtn;

  /**
   * The only nullable field: when the native ad include is absent from the inflated view it stays
   * null, so callers must check before use.
   */
  @Nullable
  public final NativeAdMediumViewBinding existDialogNativeViewInclude;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView20;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ExitdialogviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmDialogDes, MaterialButton confirmDialogNoBtn,
      MaterialButton confirmDialogYesBtn, NativeAdMediumViewBinding existDialogNativeViewInclude,
      ImageView imageView13, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDialogDes = confirmDialogDes;
    this.confirmDialogNoBtn = confirmDialogNoBtn;
    this.confirmDialogYesBtn = confirmDialogYesBtn;
    this.existDialogNativeViewInclude = existDialogNativeViewInclude;
    this.imageView13 = imageView13;
    this.textView20 = textView20;
  }

  @NonNull
  public static ExitdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not use the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExitdialogviewBinding>inflateInternal(inflater, R.layout.exitdialogview, root, attachToRoot, component);
  }

  @NonNull
  public static ExitdialogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExitdialogviewBinding>inflateInternal(inflater, R.layout.exitdialogview, null, false, component);
  }

  public static ExitdialogviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitdialogviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding, hence the cast to this
    // type.
    return (ExitdialogviewBinding)bind(component, view, R.layout.exitdialogview);
  }
}
