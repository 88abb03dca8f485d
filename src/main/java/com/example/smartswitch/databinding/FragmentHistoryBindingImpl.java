/*
 * Concrete data-binding class for the history screen layout. It maps the inflated view tree into a
 * seven-slot array, passes the typed views to the parent binding's constructor, and keeps one
 * dirty bit that invalidation sets and executeBindings clears. The layout declares no bindable
 * variables or observed fields, so setVariable accepts any id and binding only resets the flag.
 */
package com.example.smartswitch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.smartswitch.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps child view ids to their slots in the bindings array. Slots 0 and 1, which the
        // constructor reads as the two ConstraintLayouts, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noDataFoundInclude, 2);
        sViewsWithIds.put(R.id.textView8, 3);
        sViewsWithIds.put(R.id.dataselectedshowviewpager, 4);
        sViewsWithIds.put(R.id.dataselectedshowtablayout, 5);
        sViewsWithIds.put(R.id.showSelectedProgerssBar, 6);
    }

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slots 0 through 6, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. Slot 2 is wrapped in
        // NodatalayoutBinding only when it is present, so a missing include leaves that field null
        // instead of failing.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[2] != null ? com.example.smartswitch.databinding.NodatalayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.frameLayout6.setTag(null);
        setRootTag(root);
        // The field initializer runs first and leaves all bits set; this call replaces that with
        // 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, and setting it marks the whole binding stale
                // before requestRebind schedules executeBindings.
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
        // Returns true for every id even though nothing is stored.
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
            // There is nothing to push into the views, so binding only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
