/*
 * Fills one join-request row from the RequestShowFeed held in mRequestShowFeed.
 * setRequestShowFeed, or setVariable with id 5, stores the feed, raises flag 0x1 and schedules a
 * rebind; invalidateAll raises 0x2 instead. executeBindings takes and clears the flags under the
 * lock, reads the feed and its userDetail behind null checks, and hands the values to
 * DataBindingKt helpers. Either flag triggers the text and image work, while only 0x2 applies the
 * typefaces.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeria.R;

/**
 * Binds one join-request row: the requester's image, and the request text with the name, the
 * showroom tag and the time highlighted. Accept and decline get their typeface once, on a full
 * rebind.
 */
public class RequestShowRepeatItemBindingImpl extends RequestShowRepeatItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RequestShowRepeatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, userImage 1, requestText 2, acceptTxt 3, declineTxt 4, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RequestShowRepeatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.acceptTxt.setTag(null);
        this.declineTxt.setTag(null);
        this.requestText.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet the text and image are redone too, because the 0x3 mask in
                // executeBindings includes this bit.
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
        // 5 is the only id this binding answers to; any other id returns false and leaves the feed
        // unchanged.
        if (5 == variableId) {
            setRequestShowFeed((com.brimeria.models.RequestShow.RequestShowFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestShowFeed(@Nullable com.brimeria.models.RequestShow.RequestShowFeed RequestShowFeed) {
        this.mRequestShowFeed = RequestShowFeed;
        synchronized(this) {
            // OR keeps a pending 0x2, so a queued full rebind still applies the typefaces.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and then zeroing under the lock means a setter called during the pass marks
            // the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestShowFeedActivityText = null;
        java.lang.String requestShowFeedActivityImage = null;
        com.brimeria.models.RequestShow.RequestShowUserDetail requestShowFeedUserDetail = null;
        java.lang.String requestShowFeedUserDetailUserName = null;
        java.lang.String requestShowFeedUserDetailShowroomTag = null;
        java.lang.String requestShowFeedUserDetailTime = null;
        com.brimeria.models.RequestShow.RequestShowFeed requestShowFeed = mRequestShowFeed;

        // Example: after setRequestShowFeed alone the flags are 0x1; 0x1 & 0x3 is nonzero, so data
        // is read, but 0x1 & 0x2 is zero, so the typeface block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null feed leaves every value null, so both helpers receive nulls and
                // userDetail is never read.
                if (requestShowFeed != null) {
                    // read requestShowFeed.activityText
                    requestShowFeedActivityText = requestShowFeed.getActivityText();
                    // read requestShowFeed.activityImage
                    requestShowFeedActivityImage = requestShowFeed.getActivityImage();
                    // read requestShowFeed.userDetail
                    requestShowFeedUserDetail = requestShowFeed.getUserDetail();
                }
                // Checked apart from the feed, because a non-null feed may still return a null
                // userDetail, leaving name, tag and time null.
                if (requestShowFeedUserDetail != null) {
                    // read requestShowFeed.userDetail.userName
                    requestShowFeedUserDetailUserName = requestShowFeedUserDetail.getUserName();
                    // read requestShowFeed.userDetail.showroomTag
                    requestShowFeedUserDetailShowroomTag = requestShowFeedUserDetail.getShowroomTag();
                    // read requestShowFeed.userDetail.time
                    requestShowFeedUserDetailTime = requestShowFeedUserDetail.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four strings go to the one helper together, so a null in any part reaches it
            // unchanged.
            com.brimeria.DataBinding.DataBindingKt.showRequestText(this.requestText, requestShowFeedActivityText, requestShowFeedUserDetailUserName, requestShowFeedUserDetailShowroomTag, requestShowFeedUserDetailTime);
            // Receives the feed's activityImage, not a field of userDetail.
            com.brimeria.DataBinding.DataBindingKt.loadImage(this.userImage, requestShowFeedActivityImage);
        }
        // Set only by invalidateAll, including the constructor's call, so typefaces apply on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            com.brimeria.DataBinding.DataBindingKt.typeFaceHelveticaBold(this.acceptTxt, getRoot().getContext());
            com.brimeria.DataBinding.DataBindingKt.typeFaceHelveticaBold(this.declineTxt, getRoot().getContext());
            com.brimeria.DataBinding.DataBindingKt.typeFaceHelvetica55(this.requestText, getRoot().getContext());
        }
    }
    /**
     * All ones until the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestShowFeed
        flag 1 (0x2L): null
    flag mapping end*/
}
