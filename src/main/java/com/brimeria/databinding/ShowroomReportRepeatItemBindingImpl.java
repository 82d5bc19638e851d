/*
 * Binds one showroom report row. setShowReport stores the report, sets bit 0 and requests a
 * rebind; executeBindings later copies the showroom name into the text view. invalidateAll sets
 * only bit 1, which reapplies the Helvetica typeface. The name mask 0x3 covers both bits, so a
 * full refresh rewrites the text too, while a new report alone leaves the font as it is.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Binds one row of the showroom report: the showroom's name. linear is the root and takes the
 * row's clicks.
 */
public class ShowroomReportRepeatItemBindingImpl extends ShowroomReportRepeatItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ShowroomReportRepeatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of mapped views: the LinearLayout root at index 0 and the name TextView
        // at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShowroomReportRepeatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.linear.setTag(null);
        this.showroomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 6 is the id this binding uses for the showReport variable, the same id it passes to
        // notifyPropertyChanged; any other id is refused with false.
        if (6 == variableId) {
            setShowReport((com.brimeria.models.ShowReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowReport(@Nullable com.brimeria.models.ShowReport ShowReport) {
        this.mShowReport = ShowReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a report set during the pass marks
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showReportShowroomName = null;
        com.brimeria.models.ShowReport showReport = mShowReport;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null report leaves the name null, and the text view is then set from null.
                if (showReport != null) {
                    // read showReport.showroomName
                    showReportShowroomName = showReport.getShowroomName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showroomName, showReportShowroomName);
        }
        // Example: after only setShowReport, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so the text
        // updates, while 0x1 & 0x2 is zero, so the typeface is not applied again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.brimeria.DataBinding.DataBindingKt.typeFaceHelvetica55(this.showroomName, getRoot().getContext());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1, so the
     * first pass sets both the text and the font.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showReport
        flag 1 (0x2L): null
    flag mapping end*/
}
