/*
 * Binds one blocked-user row: the constructor maps the inflated views and marks the whole layout
 * dirty, setBlockedUserItem stores a BlockedUsers item and raises its own dirty bit, and
 * executeBindings later copies the item's user name and image string into the views. The
 * dirty-flag field is shared under the instance lock: setters raise bits, and executeBindings
 * snapshots and clears them. View updates happen only in that later pass, never inside the setter.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

public class BlockeduserRepeatitemBindingImpl extends BlockeduserRepeatitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 3 to 5 hold the card,
        // header and unblock button. The image (slot 1) and name (slot 2) are not listed here, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view3, 3);
        sViewsWithIds.put(R.id.header_layout_social_friend_list, 4);
        sViewsWithIds.put(R.id.unBlockBtn, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BlockeduserRepeatitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus five children, so the count must exceed the highest
        // slot read below, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BlockeduserRepeatitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first pass writes to the views even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Assigning rather than OR-ing drops a pending
                // item bit, but the 0x3 mask in executeBindings matches either bit, so nothing is
                // skipped.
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
        // Id 2 is the item variable. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (2 == variableId) {
            setBlockedUserItem((com.brimeria.settings.modals.BlockedUsers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlockedUserItem(@Nullable com.brimeria.settings.modals.BlockedUsers BlockedUserItem) {
        this.mBlockedUserItem = BlockedUserItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; observers of property 2 are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Snapshot and clear under the lock, so a setter that runs while the views are being
            // written raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blockedUserItemUserName = null;
        com.brimeria.settings.modals.BlockedUsers blockedUserItem = mBlockedUserItem;
        java.lang.String blockedUserItemUserImage = null;

        // Either bit matches the 0x3 mask: after invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the item is read. A null item leaves both strings null, and those nulls are still
        // passed to the image and text setters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (blockedUserItem != null) {
                    // read blockedUserItem.userName
                    blockedUserItemUserName = blockedUserItem.getUserName();
                    // read blockedUserItem.userImage
                    blockedUserItemUserImage = blockedUserItem.getUserImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.brimeria.utils.ImageBindingsKt.simpleGlideRoundedImage(this.userImage, blockedUserItemUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, blockedUserItemUserName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockedUserItem
        flag 1 (0x2L): null
    flag mapping end*/
}
