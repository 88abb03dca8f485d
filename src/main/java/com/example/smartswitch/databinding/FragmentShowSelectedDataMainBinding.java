/*
 * Binds the main selected-data screen: a tab layout with a ViewPager2, a send area with a
 * description text, a back button, a progress bar, a constraint Group and several text views, all
 * kept in final fields. inflate builds the layout and hands its root to bind, and bind resolves
 * each required view by id in a fixed order. The object is only built when every lookup succeeds;
 * the first missing view stops the lookups and raises an exception naming that view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.smartswitch.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShowSelectedDataMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dataSelectionSendBtn;

  @NonNull
  public final TabLayout dataselectedshowtablayout;

  @NonNull
  public final ViewPager2 dataselectedshowviewpager;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and rootView are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout selectDataSubCons;

  @NonNull
  public final TextView sendBtnDes;

  @NonNull
  public final ConstraintLayout sendBtnMainCons;

  @NonNull
  public final ImageView showSelectedDataBackBtn;

  @NonNull
  public final ProgressBar showSelectedProgerssBar;

  /**
   * A ConstraintLayout Group is a helper that acts on the views it references rather than a view
   * drawn on its own, but bind still requires it to be present in the layout.
   */
  @NonNull
  public final Group showselectedotherviews;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalSelectedSize;

  @NonNull
  public final TextView tvFileSelected;

  /**
   * Private, so instances come only from bind; the arguments follow the order of the field
   * declarations.
   */
  private FragmentShowSelectedDataMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dataSelectionSendBtn, @NonNull TabLayout dataselectedshowtablayout,
      @NonNull ViewPager2 dataselectedshowviewpager, @NonNull ConstraintLayout frameLayout,
      @NonNull ConstraintLayout selectDataSubCons, @NonNull TextView sendBtnDes,
      @NonNull ConstraintLayout sendBtnMainCons, @NonNull ImageView showSelectedDataBackBtn,
      @NonNull ProgressBar showSelectedProgerssBar, @NonNull Group showselectedotherviews,
      @NonNull TextView textView19, @NonNull TextView textView8,
      @NonNull TextView totalSelectedSize, @NonNull TextView tvFileSelected) {
    this.rootView = rootView;
    this.dataSelectionSendBtn = dataSelectionSendBtn;
    this.dataselectedshowtablayout = dataselectedshowtablayout;
    this.dataselectedshowviewpager = dataselectedshowviewpager;
    this.frameLayout = frameLayout;
    this.selectDataSubCons = selectDataSubCons;
    this.sendBtnDes = sendBtnDes;
    this.sendBtnMainCons = sendBtnMainCons;
    this.showSelectedDataBackBtn = showSelectedDataBackBtn;
    this.showSelectedProgerssBar = showSelectedProgerssBar;
    this.showselectedotherviews = showselectedotherviews;
    this.textView19 = textView19;
    this.textView8 = textView8;
    this.totalSelectedSize = totalSelectedSize;
    this.tvFileSelected = tvFileSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSelectedDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSelectedDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attach is false here; the addView below
    // attaches the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_selected_data_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSelectedDataMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if the tab layout is
    // absent, id is left at R.id.dataselectedshowtablayout, the eleven lookups after it never run,
    // and the exception names that id.
    missingId: {
      id = R.id.dataSelectionSendBtn;
      ImageView dataSelectionSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (dataSelectionSendBtn == null) {
        break missingId;
      }

      id = R.id.dataselectedshowtablayout;
      TabLayout dataselectedshowtablayout = ViewBindings.findChildViewById(rootView, id);
      if (dataselectedshowtablayout == null) {
        break missingId;
      }

      id = R.id.dataselectedshowviewpager;
      ViewPager2 dataselectedshowviewpager = ViewBindings.findChildViewById(rootView, id);
      if (dataselectedshowviewpager == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it can never take the missing-view path; a
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.selectDataSubCons;
      ConstraintLayout selectDataSubCons = ViewBindings.findChildViewById(rootView, id);
      if (selectDataSubCons == null) {
        break missingId;
      }

      id = R.id.sendBtnDes;
      TextView sendBtnDes = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnDes == null) {
        break missingId;
      }

      id = R.id.sendBtnMainCons;
      ConstraintLayout sendBtnMainCons = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnMainCons == null) {
        break missingId;
      }

      id = R.id.showSelectedDataBackBtn;
      ImageView showSelectedDataBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedDataBackBtn == null) {
        break missingId;
      }

      id = R.id.showSelectedProgerssBar;
      ProgressBar showSelectedProgerssBar = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedProgerssBar == null) {
        break missingId;
      }

      id = R.id.showselectedotherviews;
      Group showselectedotherviews = ViewBindings.findChildViewById(rootView, id);
      if (showselectedotherviews == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.totalSelectedSize;
      TextView totalSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectedSize == null) {
        break missingId;
      }

      id = R.id.tvFileSelected;
      TextView tvFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSelected == null) {
        break missingId;
      }

      // Reached only after all thirteen id lookups returned non-null views.
      return new FragmentShowSelectedDataMainBinding((ConstraintLayout) rootView,
          dataSelectionSendBtn, dataselectedshowtablayout, dataselectedshowviewpager, frameLayout,
          selectDataSubCons, sendBtnDes, sendBtnMainCons, showSelectedDataBackBtn, showSelectedProgerssBar,
          showselectedotherviews, textView19, textView8, totalSelectedSize, tvFileSelected);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
