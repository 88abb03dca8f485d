/*
 * Binds dataselectionincludelayout: a ConstraintLayout with a select-all CheckBox, a ProgressBar,
 * a permission Button, a Group, a RecyclerView, two TextViews and a nested nodatalayout include.
 * bind resolves eight children in a fixed order, turns the include into a NodatalayoutBinding as
 * soon as it is found, and builds the object only after every lookup succeeds.
 * FragmentAppSelectionBinding holds an instance of this class as its dataSelectionInclude.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartswitch.R;

public final class DataselectionincludelayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final ProgressBar dataSelectionProgress2;

  @NonNull
  public final Button grantPermiBtn;

  /**
   * Holds the binding for the included layout, not a View; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final NodatalayoutBinding noDataFoundInclude;

  @NonNull
  public final Group permissionNotGrantedGroup;

  @NonNull
  public final RecyclerView storageRec;

  @NonNull
  public final TextView tvListType;

  @NonNull
  public final TextView tvPermiNotGranted;

  private DataselectionincludelayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxSelectAll, @NonNull ProgressBar dataSelectionProgress2,
      @NonNull Button grantPermiBtn, @NonNull NodatalayoutBinding noDataFoundInclude,
      @NonNull Group permissionNotGrantedGroup, @NonNull RecyclerView storageRec,
      @NonNull TextView tvListType, @NonNull TextView tvPermiNotGranted) {
    this.rootView = rootView;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.dataSelectionProgress2 = dataSelectionProgress2;
    this.grantPermiBtn = grantPermiBtn;
    this.noDataFoundInclude = noDataFoundInclude;
    this.permissionNotGrantedGroup = permissionNotGrantedGroup;
    this.storageRec = storageRec;
    this.tvListType = tvListType;
    this.tvPermiNotGranted = tvPermiNotGranted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataselectionincludelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataselectionincludelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the finished tree first; addView then happens
    // only when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dataselectionincludelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataselectionincludelayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run top to bottom and each overwrites id, so a break reports only the first
    // absent view; for example, if grantPermiBtn and storageRec are both missing, the message
    // names grantPermiBtn and storageRec is never searched.
    missingId: {
      id = R.id.checkBoxSelectAll;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.dataSelectionProgress2;
      ProgressBar dataSelectionProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (dataSelectionProgress2 == null) {
        break missingId;
      }

      id = R.id.grantPermiBtn;
      Button grantPermiBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantPermiBtn == null) {
        break missingId;
      }

      id = R.id.noDataFoundInclude;
      // Fetched as a plain View because only the nested binding uses it; the line after the check
      // turns it into a NodatalayoutBinding.
      View noDataFoundInclude = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundInclude == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a view missing inside the include throws from
      // the nested bind even when later views here are also absent.
      NodatalayoutBinding binding_noDataFoundInclude = NodatalayoutBinding.bind(noDataFoundInclude);

      id = R.id.permissionNotGrantedGroup;
      Group permissionNotGrantedGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotGrantedGroup == null) {
        break missingId;
      }

      id = R.id.storageRec;
      RecyclerView storageRec = ViewBindings.findChildViewById(rootView, id);
      if (storageRec == null) {
        break missingId;
      }

      id = R.id.tvListType;
      TextView tvListType = ViewBindings.findChildViewById(rootView, id);
      if (tvListType == null) {
        break missingId;
      }

      id = R.id.tvPermiNotGranted;
      TextView tvPermiNotGranted = ViewBindings.findChildViewById(rootView, id);
      if (tvPermiNotGranted == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order, and the include is passed as
      // its binding, not as the raw view.
      return new DataselectionincludelayoutBinding((ConstraintLayout) rootView, checkBoxSelectAll,
          dataSelectionProgress2, grantPermiBtn, binding_noDataFoundInclude,
          permissionNotGrantedGroup, storageRec, tvListType, tvPermiNotGranted);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
