/*
 * Binds the showroom report popup layout. The constructor maps the inflated views into an array by
 * index and passes them to the base class fields. It also links the included progress bar binding,
 * so that binding rebinds along with this one. There are no variables, so the single dirty bit
 * only records that a pass is owed. Each pass clears that bit and runs the progress bar's pending
 * bindings.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Exposes the showroom report popup (collapsing header and report list) by id, with the included
 * progressbar_kt as progLay. No variables are declared.
 */
public class ShowroomReportPopupBindingImpl extends ShowroomReportPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root, 1 to 6 are the views with ids, and 7 is the included
        // progress bar; this matches the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the root layout (index 0) and its binding lands in slot 7, which
        // the constructor casts to ProgressbarKtBinding.
        sIncludes.setIncludes(0,
            new String[] {"progressbar_kt"},
            new int[] {7},
            new int[] {com.brimeria.R.layout.progressbar_kt});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.txtTitleReport, 3);
        sViewsWithIds.put(R.id.frameLay, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShowroomReportPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each index here must match the slot given in the static block; a mismatched index would cast
     * the wrong view and fail with ClassCastException.
     */
    private ShowroomReportPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.brimeria.databinding.ProgressbarKtBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers progLay as a child binding, so its rebinds and pending state are driven from
        // this binding.
        setContainedBinding(this.progLay);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full refresh also reaches the progress bar.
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
        // Work pending in the include counts as pending here, because executeBindings is what runs
        // it.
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
        // No views of this layout are bound from data, so the only work left is the included
        // progress bar's bindings.
        executeBindingsOn(progLay);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
