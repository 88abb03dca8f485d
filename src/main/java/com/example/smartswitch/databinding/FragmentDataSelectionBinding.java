/*
 * Declares the typed binding for the data-selection screen as twelve public final view fields.
 * These cover a ProgressBar, two ImageViews, a TabLayout with a ViewPager2, three
 * ConstraintLayouts, the Group progresGroup and three TextViews. The constructor stores each view
 * a subclass passes into the field of the same name and hands the component, root and local field
 * count to ViewDataBinding. The static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() when no component is given, and all of them end in
 * ViewDataBinding calls keyed by R.layout.fragment_data_selection.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.smartswitch.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDataSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar dataSelectionProgress;

  @NonNull
  public final ImageView dataSelectionSendBtn;

  @NonNull
  public final TabLayout dataSelectionTabLayout;

  @NonNull
  public final ViewPager2 dataSelectionViewPager;

  /**
   * FragmentDataSelectionBindingImpl fills this from slot 0, the layout root, so it is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so one call
   * shows or hides them together.
   */
  @NonNull
  public final Group progresGroup;

  @NonNull
  public final ImageView selectDataBackBtn;

  @NonNull
  public final ConstraintLayout selectDataSubCons;

  @NonNull
  public final TextView sendBtnDes;

  @NonNull
  public final ConstraintLayout sendDataMainCons;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView8;

  /**
   * Subclasses pass views by position, so parameter order is binding.
   * FragmentDataSelectionBindingImpl passes slot 4 first and slot 1 last. Reordering parameters of
   * the same type, such as the three TextViews, would swap views with no error.
   */
  protected FragmentDataSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar dataSelectionProgress, ImageView dataSelectionSendBtn,
      TabLayout dataSelectionTabLayout, ViewPager2 dataSelectionViewPager,
      ConstraintLayout frameLayout, Group progresGroup, ImageView selectDataBackBtn,
      ConstraintLayout selectDataSubCons, TextView sendBtnDes, ConstraintLayout sendDataMainCons,
      TextView textView18, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSelectionProgress = dataSelectionProgress;
    this.dataSelectionSendBtn = dataSelectionSendBtn;
    this.dataSelectionTabLayout = dataSelectionTabLayout;
    this.dataSelectionViewPager = dataSelectionViewPager;
    this.frameLayout = frameLayout;
    this.progresGroup = progresGroup;
    this.selectDataBackBtn = selectDataBackBtn;
    this.selectDataSubCons = selectDataSubCons;
    this.sendBtnDes = sendBtnDes;
    this.sendDataMainCons = sendDataMainCons;
    this.textView18 = textView18;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentDataSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched per call, so a component set on DataBindingUtil later is
    // picked up by later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataSelectionBinding>inflateInternal(inflater, R.layout.fragment_data_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the root is detached and has no layout
    // params from a parent.
    return ViewDataBinding.<FragmentDataSelectionBinding>inflateInternal(inflater, R.layout.fragment_data_selection, null, false, component);
  }

  public static FragmentDataSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as this layout and casts the binding found for that layout
    // id.
    return (FragmentDataSelectionBinding)bind(component, view, R.layout.fragment_data_selection);
  }
}
