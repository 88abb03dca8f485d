/*
 * Binds the app-selection fragment layout without any bound variables. The public constructor has
 * mapBindings walk the root view into a two-slot array. The private constructor hands slot 0 (the
 * root ConstraintLayout) and slot 1 (the included data-selection view, wrapped by
 * DataselectionincludelayoutBinding.bind) to FragmentAppSelectionBinding. mDirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. A rebind therefore touches no views.
 */
package com.example.smartswitch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.smartswitch.R;

public class FragmentAppSelectionBindingImpl extends FragmentAppSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the include; slot 0 is kept for the root, which is why the array size
        // passed below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataSelectionInclude, 1);
    }

    public FragmentAppSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAppSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no view for the include id, slot 1 is null and null is passed
        // instead of a nested binding.
        super(bindingComponent, root, 0
            , bindings[1] != null ? DataselectionincludelayoutBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.frameLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; requestRebind schedules executeBindings
            // instead of running it here.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after super() but before the constructor body, so this all-ones value
     * is then narrowed to 1 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
