/*
 * Maps the block/report dialog's twenty-four views that have ids into the base class fields and
 * tracks one dirty flag. The root is a FrameLayout in slot 0, and slots 1 to 24 follow the order
 * of the id table. With no variables to bind, executeBindings only clears the flag, so a rebind
 * changes no view.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Exposes the four panels of the block/report dialog (block, blocked, unblock, report) and their
 * texts and buttons by id. No variables are declared.
 */
public class BlockReportPopupBindingImpl extends BlockReportPopupBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers run in panel order: block 1 to 6, blocked 7 to 10, unblock 11 to 15 and
        // report 16 to 24. Adding a view means a new slot and a count above 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blockLinear, 1);
        sViewsWithIds.put(R.id.blockTitle, 2);
        sViewsWithIds.put(R.id.blockDescOne, 3);
        sViewsWithIds.put(R.id.blockDescTwo, 4);
        sViewsWithIds.put(R.id.blockCancel, 5);
        sViewsWithIds.put(R.id.blockOk, 6);
        sViewsWithIds.put(R.id.blockedLinear, 7);
        sViewsWithIds.put(R.id.youBlocked, 8);
        sViewsWithIds.put(R.id.blockedDesc, 9);
        sViewsWithIds.put(R.id.blockedClose, 10);
        sViewsWithIds.put(R.id.unblockLinear, 11);
        sViewsWithIds.put(R.id.unBlockTitle, 12);
        sViewsWithIds.put(R.id.unBlockDesc, 13);
        sViewsWithIds.put(R.id.unBlockCancel, 14);
        sViewsWithIds.put(R.id.unBlockConfirm, 15);
        sViewsWithIds.put(R.id.reportLinear, 16);
        sViewsWithIds.put(R.id.reportTitle, 17);
        sViewsWithIds.put(R.id.reportTitleTwo, 18);
        sViewsWithIds.put(R.id.reportDesc, 19);
        sViewsWithIds.put(R.id.reportUnfollow, 20);
        sViewsWithIds.put(R.id.reportUnfollowDesc, 21);
        sViewsWithIds.put(R.id.reportTabUnfollow, 22);
        sViewsWithIds.put(R.id.reportCancel, 23);
        sViewsWithIds.put(R.id.reportConfirm, 24);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BlockReportPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the twenty-four views with ids, one array slot each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BlockReportPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order:
        // blockCancel is slot 5, blockDescOne slot 3, and the last one, youBlocked, is slot 8.
        // Moving a cast out of place hands a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The cast needs the layout's root to stay a FrameLayout; another root type would throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag, 0x1, and asks for a rebind, so the first frame runs executeBindings
        // once.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock that hasPendingBindings also takes, so it then reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
