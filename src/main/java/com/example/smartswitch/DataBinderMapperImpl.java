/*
 * Turns the root view of an inflated data-binding layout into the binding object for that layout.
 * getDataBinder checks the requested layout id and the root's tag together, then builds the
 * matching Impl class, which finds the views it needs in the tree by itself. A root whose tag
 * names a different layout than the id is rejected, not bound.
 */
package com.example.smartswitch;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.databinding.ExitdialogviewBindingImpl;
import com.example.smartswitch.databinding.FragmentAppSelectionBindingImpl;
import com.example.smartswitch.databinding.FragmentDataSelectionBindingImpl;
import com.example.smartswitch.databinding.FragmentHistoryBindingImpl;
import com.example.smartswitch.databinding.FragmentMakeorscanbarcodeBindingImpl;
import com.example.smartswitch.databinding.FragmentReceiverRecSateShowBindingImpl;
import com.example.smartswitch.databinding.FragmentSenderTrasferringStateShowBindingImpl;
import com.example.smartswitch.databinding.FragmentSendorreceiveselectionBindingImpl;

/**
 * Makes the binding of each data-binding layout; a layout's root carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The id and the tag must agree. For example, layoutId R.layout.fragment_history with tag
   * "layout/fragment_history_0" gives a FragmentHistoryBindingImpl. The same id with the tag of
   * any other layout passes every branch and ends in the exception below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A root with no tag cannot match any layout, so it fails before any id is checked. Because
    // equals is called on each literal, a tag that is not a String never matches, and no cast is
    // needed.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.exitdialogview && "layout/exitdialogview_0".equals(tag)) {
      return new ExitdialogviewBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_history && "layout/fragment_history_0".equals(tag)) {
      return new FragmentHistoryBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_sendorreceiveselection && "layout/fragment_sendorreceiveselection_0".equals(tag)) {
      return new FragmentSendorreceiveselectionBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_data_selection && "layout/fragment_data_selection_0".equals(tag)) {
      return new FragmentDataSelectionBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_app_selection && "layout/fragment_app_selection_0".equals(tag)) {
      return new FragmentAppSelectionBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_sender_trasferring_state_show && "layout/fragment_sender_trasferring_state_show_0".equals(tag)) {
      return new FragmentSenderTrasferringStateShowBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_receiver_rec_sate_show && "layout/fragment_receiver_rec_sate_show_0".equals(tag)) {
      return new FragmentReceiverRecSateShowBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_makeorscanbarcode && "layout/fragment_makeorscanbarcode_0".equals(tag)) {
      return new FragmentMakeorscanbarcodeBindingImpl(component, view);
    }
    // Reached for a layout id not listed above, or for a tag that names another layout. The
    // message holds both values, so it shows which of the two disagreed.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
