/*
 * Wraps the show_memb_dialog view tree and gets its nine id'd rows and dividers from one array
 * that mapBindings fills using the static id-to-slot map. The constructor hands those views to the
 * superclass, keeps the LinearLayout root privately and schedules a first rebind. No data is
 * bound, so the single dirty bit only moves between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Exposes the member option rows (block, unblock, remove, restore, cancel) and the dividers under
 * them by id. No variables are declared.
 */
public class ShowMembDialogBindingImpl extends ShowMembDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, so the nine
        // ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blockLinear, 1);
        sViewsWithIds.put(R.id.blockView, 2);
        sViewsWithIds.put(R.id.unBlockLinear, 3);
        sViewsWithIds.put(R.id.unBlockView, 4);
        sViewsWithIds.put(R.id.removeLinear, 5);
        sViewsWithIds.put(R.id.removeView, 6);
        sViewsWithIds.put(R.id.restoreLinear, 7);
        sViewsWithIds.put(R.id.restoreView, 8);
        sViewsWithIds.put(R.id.cancelLinear, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShowMembDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array size: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShowMembDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // cancelLinear sits in slot 9 but is the third argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
