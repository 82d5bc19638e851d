/*
 * Keeps one access row in step with a ShowroomAccess item. setAccessItem, or setVariable with id
 * 1, stores the item, adds flag 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, writes the item's name
 * and checked state into the two views. A null item yields null text and an unchecked box.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Binds one access row: the check box follows accessItem.checked and the label shows
 * accessItem.name.
 */
public class ShowAccessRepeatitemsBindingImpl extends ShowAccessRepeatitemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShowAccessRepeatitemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, checkBox 1, accessText 2, in the order of the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShowAccessRepeatitemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accessText.setTag(null);
        this.checkBox.setTag(null);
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
        // Only id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setAccessItem((com.brimeria.models.ShowroomAccess) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccessItem(@Nullable com.brimeria.models.ShowroomAccess AccessItem) {
        this.mAccessItem = AccessItem;
        synchronized(this) {
            // Marks a new item; fields inside the item are not watched, so later changes to the
            // same object show only after this setter or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshot and reset happen together under the lock, so a set during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when accessItem is null: the box ends unchecked and the text null.
        boolean accessItemChecked = false;
        java.lang.String accessItemName = null;
        com.brimeria.models.ShowroomAccess accessItem = mAccessItem;

        // Either bit qualifies; for example, invalidateAll alone gives 0x2 & 0x3 = 0x2, nonzero,
        // so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (accessItem != null) {
                    // read accessItem.checked
                    accessItemChecked = accessItem.getChecked();
                    // read accessItem.name
                    accessItemName = accessItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessText, accessItemName);
            // Written on every pass that reaches this branch, even when the value is unchanged.
            this.checkBox.setChecked(accessItemChecked);
        }
    }
    /**
     * All ones until the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessItem
        flag 1 (0x2L): null
    flag mapping end*/
}
