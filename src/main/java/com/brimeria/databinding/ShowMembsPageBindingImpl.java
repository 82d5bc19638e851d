/*
 * Wraps one show_membs_page view tree, which holds two included layouts. Their bindings become
 * bottomProg and progLay, next to five id'd views. The constructor registers both children as
 * contained bindings before invalidating. Each lifecycle method then fans out to them:
 * invalidateAll marks all three, hasPendingBindings asks all three, and executeBindings clears its
 * own flag and then runs the children's bindings.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Exposes one member-list page (search box, refreshable list, empty text) by id, with the included
 * show_bottom_progress as bottomProg and progressbar_kt as progLay. No variables are declared.
 */
public class ShowMembsPageBindingImpl extends ShowMembsPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same eight slots as the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 0 holds the includes: show_bottom_progress goes to slot 6
        // and progressbar_kt to slot 7. Each is stored as a binding for the given layout rather
        // than as a plain view.
        sIncludes.setIncludes(0,
            new String[] {"show_bottom_progress", "progressbar_kt"},
            new int[] {6, 7},
            new int[] {com.brimeria.R.layout.show_bottom_progress,
                com.brimeria.R.layout.progressbar_kt});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchRelay, 1);
        sViewsWithIds.put(R.id.searchText, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.noTxt, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ShowMembsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: the root in slot 0, the five id'd views in slots 1 to 5, and the two
        // includes in slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShowMembsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brimeria.databinding.ShowBottomProgressBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.brimeria.databinding.ProgressbarKtBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers the included bindings as children of this one before the invalidateAll below
        // reaches them.
        setContainedBinding(this.bottomProg);
        setContainedBinding(this.progLay);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated before this binding schedules its own rebind.
        bottomProg.invalidateAll();
        progLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if either child is dirty.
        if (bottomProg.hasPendingBindings()) {
            return true;
        }
        if (progLay.hasPendingBindings()) {
            return true;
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
        // Runs each child's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(bottomProg);
        executeBindingsOn(progLay);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
