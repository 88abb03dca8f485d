/*
 * Binds the fragment_makeorscanbarcode layout, which has no variables. The constructor gathers the
 * 17 views that have ids into an 18-slot array and passes them to the base class. It then clears
 * the root's layout tag, records the binding on the root and marks itself dirty. Because there is
 * nothing to set, each rebind only clears the dirty flag. The dirty flag is always read and
 * written while holding this object's lock.
 */
package com.example.smartswitch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.smartswitch.R;

/**
 * Data-binding implementation for the pairing screen. It declares no variables, so a rebind has nothing to update.
 */
public class FragmentMakeorscanbarcodeBindingImpl extends FragmentMakeorscanbarcodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 17, and each slot matches the index cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraMainCard, 1);
        sViewsWithIds.put(R.id.connectingGroup, 2);
        sViewsWithIds.put(R.id.connectingLottie, 3);
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.divider6, 5);
        sViewsWithIds.put(R.id.makeBarCodeMainCons, 6);
        sViewsWithIds.put(R.id.makeOrScanMainProgress, 7);
        sViewsWithIds.put(R.id.makeScanBackButton, 8);
        sViewsWithIds.put(R.id.myComposable, 9);
        sViewsWithIds.put(R.id.previewView, 10);
        sViewsWithIds.put(R.id.qrCodeImg, 11);
        sViewsWithIds.put(R.id.scanBarCodeHelpBtn1, 12);
        sViewsWithIds.put(R.id.scanBarCodeMainCons, 13);
        sViewsWithIds.put(R.id.scanBarCodeProgressBar, 14);
        sViewsWithIds.put(R.id.textView24, 15);
        sViewsWithIds.put(R.id.tvConnecting, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
    }

    public FragmentMakeorscanbarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the root plus the 17 mapped ids. mapBindings fills them by walking the
        // view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMakeorscanbarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. None are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.camera.view.PreviewView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // same object and does not build a new one.
        setRootTag(root);
        // Starting dirty means the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used here. Any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write, so it sees the latest value written
        // by invalidateAll or executeBindings.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is the whole update. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
