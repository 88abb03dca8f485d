/*
 * Constructs the home-screen binding by mapping each id'd view into a numbered slot of an array
 * and passing the slots, in order, to the base constructor. One slot is the root of an included ad
 * layout, which is wrapped in its own binding before being passed on. After construction the class
 * keeps only a dirty-flag word. invalidateAll raises it and schedules a rebind, executeBindings
 * lowers it, and hasPendingBindings reports it. With no variables, a rebind never changes a view.
 */
package com.example.smartswitch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.smartswitch.R;

/**
 * Data-binding implementation for the home screen. It declares no variables, so a rebind has nothing to update.
 */
public class FragmentSendorreceiveselectionBindingImpl extends FragmentSendorreceiveselectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot from 1 to 15, with 0 left for the root. The private
        // constructor reads these same indexes and casts each slot to a fixed type, so a mismatch
        // here would either misplace a view or throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSend, 1);
        sViewsWithIds.put(R.id.btnReceive, 2);
        sViewsWithIds.put(R.id.btnStatusSaver, 3);
        sViewsWithIds.put(R.id.freeStoragePercentageMainCons, 4);
        sViewsWithIds.put(R.id.homePhoneCloneBtn, 5);
        sViewsWithIds.put(R.id.homePremiumBtn, 6);
        sViewsWithIds.put(R.id.homeReceiveBtnMainCons, 7);
        sViewsWithIds.put(R.id.homeSendBtnMainCons, 8);
        sViewsWithIds.put(R.id.homeStorageCircularProgress, 9);
        sViewsWithIds.put(R.id.selectionCleanBtn, 10);
        sViewsWithIds.put(R.id.smallNativeAdInclude, 11);
        sViewsWithIds.put(R.id.tvFreeStorage, 12);
        sViewsWithIds.put(R.id.tvFreeStoragePercentage, 13);
        sViewsWithIds.put(R.id.tvStorageUsed, 14);
        sViewsWithIds.put(R.id.tvTotalStorage, 15);
    }

    public FragmentSendorreceiveselectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots: the root plus 15 mapped ids. Index 15, the last one read below, must
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSendorreceiveselectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Slot 11 holds the included ad
        // layout's root, turned into a NativeadSmallViewBinding, or null if that slot was left
        // empty.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , bindings[11] != null ? NativeadSmallViewBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's tag was cleared on the previous line, and this stores the binding there
        // instead. ViewDataBinding uses that tag to find the binding from the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so a first executeBindings is pending
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always sets exactly 1, so several calls before a pass still lead to one flag
                // reset.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 1, so this returns true until
            // executeBindings has set it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so every id is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flag, since there are no bound variables to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
