/*
 * Creates the sender progress binding by collecting every id'd view into an indexed array and
 * handing the entries to the base constructor in slot order. After that it tracks only one
 * dirty-flag word. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. The layout declares no variables, so rebinding changes no view; the
 * class exists to expose the views and satisfy the ViewDataBinding contract.
 */
package com.example.smartswitch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.smartswitch.R;

/**
 * Data-binding implementation for the sender's progress screen. It declares no variables, so a rebind has nothing to update.
 */
public class FragmentSenderTrasferringStateShowBindingImpl extends FragmentSenderTrasferringStateShowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with a slot in the bindings array. Slot 0 is taken by the root, so
        // slots start at 1. The private constructor reads these exact indexes, so renumbering here
        // without changing it there would misassign views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.FileRecMainCons, 1);
        sViewsWithIds.put(R.id.batteryOptLayout, 2);
        sViewsWithIds.put(R.id.imgCancel, 3);
        sViewsWithIds.put(R.id.progressBarCurrentFile, 4);
        sViewsWithIds.put(R.id.progressTotal, 5);
        sViewsWithIds.put(R.id.showMoreDetailMainCons, 6);
        sViewsWithIds.put(R.id.tvCurrentFilePercentage, 7);
        sViewsWithIds.put(R.id.tvCurrentProgress, 8);
        sViewsWithIds.put(R.id.tvFileName, 9);
        sViewsWithIds.put(R.id.tvFileState, 10);
        sViewsWithIds.put(R.id.tvTotalFileNumber, 11);
        sViewsWithIds.put(R.id.tvTotalPercentage, 12);
        sViewsWithIds.put(R.id.tvTotalSize, 13);
    }

    public FragmentSenderTrasferringStateShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 14 slots, one for the root and 13 for the mapped ids. Index 13, read below,
        // must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSenderTrasferringStateShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed. Slot 2 is the root of the
        // included battery layout, turned into its own binding, or null when mapBindings left it
        // empty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? BatteryoptCustomLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's tag is cleared just above, then replaced with this binding. ViewDataBinding
        // relies on that tag to get back from the view to its binding.
        setRootTag(root);
        // Leaves the flag at 1 with a rebind scheduled, so the first pass can later reset it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always stores 1, whatever the previous value, so repeated calls just schedule
                // another pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 1 and this returns true. executeBindings
            // then sets it to 0, and later calls return false.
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
        // Always false, since no fields are observed and so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all the pass does, because there are no variable
            // values to write into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
