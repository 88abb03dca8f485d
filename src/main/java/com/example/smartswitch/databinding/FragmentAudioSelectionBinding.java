/*
 * Declares the typed binding for the audio-selection layout and exposes its included
 * data-selection layout as dataselectioninclude. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those in turn call ViewDataBinding with the fixed id
 * R.layout.fragment_audio_selection. Every entry point thus ends in a single inflateInternal or
 * bind call for this one layout.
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

public abstract class FragmentAudioSelectionBinding extends ViewDataBinding {
  @NonNull
  public final DataselectionincludelayoutBinding dataselectioninclude;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass watches; the
   * nested include binding is built by the caller and only stored here.
   */
  protected FragmentAudioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataselectionincludelayoutBinding dataselectioninclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectioninclude = dataselectioninclude;
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioSelectionBinding>inflateInternal(inflater, R.layout.fragment_audio_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view that gets no layout params
    // from any parent.
    return ViewDataBinding.<FragmentAudioSelectionBinding>inflateInternal(inflater, R.layout.fragment_audio_selection, null, false, component);
  }

  public static FragmentAudioSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind looks up the binding registered for this layout id, and the result is cast
    // to this type.
    return (FragmentAudioSelectionBinding)bind(component, view, R.layout.fragment_audio_selection);
  }
}
