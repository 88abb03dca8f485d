/*
 * Binds the data-selection layout's eleven id-tagged views plus its root. The public constructor
 * has mapBindings fill a 12-slot array using the slot numbers in sViewsWithIds. The private
 * constructor casts each slot to its view type and passes it to FragmentDataSelectionBinding in
 * that class's parameter order. mDirtyFlags is the only state: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings checks it. With no variables or
 * observable fields, a rebind changes no views.
 */
package com.example.smartswitch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;

public class FragmentDataSelectionBindingImpl extends FragmentDataSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot mapBindings stores its view in; slots 1 to 11 are used and 0 is
        // kept for the root, giving size 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 1);
        sViewsWithIds.put(R.id.dataSelectionViewPager, 2);
        sViewsWithIds.put(R.id.dataSelectionTabLayout, 3);
        sViewsWithIds.put(R.id.dataSelectionProgress, 4);
        sViewsWithIds.put(R.id.sendDataMainCons, 5);
        sViewsWithIds.put(R.id.selectDataSubCons, 6);
        sViewsWithIds.put(R.id.sendBtnDes, 7);
        sViewsWithIds.put(R.id.dataSelectionSendBtn, 8);
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.progresGroup, 10);
        sViewsWithIds.put(R.id.selectDataBackBtn, 11);
    }

    public FragmentDataSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDataSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order to follow the parent's parameters: slot 4
        // (ProgressBar) comes first, slot 8 goes to dataSelectionSendBtn and slot 0 to
        // frameLayout. A cast that does not match the layout's view type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is reset before setRootTag attaches this binding to root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is used; requestRebind defers executeBindings instead of running it
            // immediately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; nothing in this class reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, consistent with the 0
        // local fields passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after super() and before the constructor body, so this all-ones start
     * is set to 1 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
