/*
 * Wires the blocked-user list layout to typed view fields and keeps its included loading overlay
 * in step with it. The constructor maps the inflated tree into a seven-slot array, hands the typed
 * slots to the parent, registers the included binding and marks everything dirty. Invalidation and
 * pending-state checks both reach into that included binding, so the screen and its overlay count
 * as one unit of work. The single dirty flag guards no expressions here.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Exposes the blocked-user list screen by id, with the included progressbar_kt as progress.
 * No variables are declared; a pass runs the included binding's pass too.
 */
public class BlockedUserListBindingImpl extends BlockedUserListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 to 5 are the views with ids below, and 6 is the
        // included progressbar_kt layout, placed inside the view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"progressbar_kt"},
            new int[] {6},
            new int[] {com.brimeria.R.layout.progressbar_kt});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor casts from; for example, backButton at 1 becomes
        // the ImageView argument, so a changed number here must be matched there.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textUserBlcoked, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.textNodata, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BlockedUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must cover slot 6, or the included binding would have no slot to land in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BlockedUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.brimeria.databinding.ProgressbarKtBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.progress);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the included overlay is bound before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too keeps hasPendingBindings true until both passes have run.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when only the included layout is dirty.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is reported as accepted although nothing is stored.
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
        // Clears this flag first, then runs the child's pass; that is the only view work this
        // binding does.
        executeBindingsOn(progress);
    }
    /**
     * Starts all ones, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
