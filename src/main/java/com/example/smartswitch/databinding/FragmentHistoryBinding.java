/*
 * Base binding for the history layout. Its tab bar, pager, progress bar, included no-data layout
 * and containers are final fields, set once in the constructor. The static inflate and bind
 * methods go through the data binding runtime with R.layout.fragment_history; the registered
 * mapper then checks that id together with the root's tag, and the result is cast to this type.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.smartswitch.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base for fragment_history. FragmentHistoryBindingImpl supplies these views from its mapped bindings array.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dataselectedshowtablayout;

  @NonNull
  public final ViewPager2 dataselectedshowviewpager;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout frameLayout6;

  /**
   * Held as a binding of its own rather than as a bare view, so the views inside the included
   * layout are reached through this field.
   */
  @NonNull
  public final NodatalayoutBinding noDataFoundInclude;

  @NonNull
  public final ProgressBar showSelectedProgerssBar;

  @NonNull
  public final TextView textView8;

  /**
   * Protected: a subclass finds each view and passes it in already cast, and the fields cannot
   * change after that.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dataselectedshowtablayout, ViewPager2 dataselectedshowviewpager, ConstraintLayout frameLayout, ConstraintLayout frameLayout6, NodatalayoutBinding noDataFoundInclude, ProgressBar showSelectedProgerssBar, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataselectedshowtablayout = dataselectedshowtablayout;
    this.dataselectedshowviewpager = dataselectedshowviewpager;
    this.frameLayout = frameLayout;
    this.frameLayout6 = frameLayout6;
    this.noDataFoundInclude = noDataFoundInclude;
    this.showSelectedProgerssBar = showSelectedProgerssBar;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged, so when it is true the new views are added to root.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // The same default component as in inflate, so a binding made from an existing view is set up
    // the same way as one inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper builds only
    // FragmentHistoryBindingImpl, which extends this class.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
