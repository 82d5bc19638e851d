/*
 * Binds one member row from a MembersShow item and an isMember flag. The item's name, time,
 * thumbnail and a role label go into the views, and the label's visibility depends on both inputs.
 * Each setter stores its value, raises its own dirty bit and requests a rebind. executeBindings
 * snapshots the bits, derives extra bits (owner or not, member or not) and updates only the views
 * whose inputs changed. Fonts are set only on the full refresh that the constructor's
 * invalidateAll requests.
 */
package com.brimeria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;

public class MembersShowRepeatItemBindingImpl extends MembersShowRepeatItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container, menu icon and divider come from ids. The thumbnail, name, option and
        // time (slots 1 to 4) are not listed here, and slot 0 is the root.
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.view1, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MembersShowRepeatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven children, the highest index read being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembersShowRepeatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.option.setTag(null);
        this.time.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It matches the masks 0x5, 0x7 and 0x4, so the first
                // pass sets the texts, the visibility and the fonts.
                mDirtyFlags = 0x4L;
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
        // Id 4 is membersShow and id 3 is isMember; the setters pass the same ids to
        // notifyPropertyChanged. Unknown ids return false.
        if (4 == variableId) {
            setMembersShow((com.brimeria.models.MembersShow) variable);
        }
        else if (3 == variableId) {
            setIsMember((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMembersShow(@Nullable com.brimeria.models.MembersShow MembersShow) {
        this.mMembersShow = MembersShow;
        synchronized(this) {
            // Bit 0x1 matches the text/image mask 0x5 and the visibility mask 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setIsMember(@Nullable java.lang.Boolean IsMember) {
        this.mIsMember = IsMember;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x7, so changing isMember recomputes the label's
            // visibility without rewriting the texts or the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String membersShowShowOption = null;
        boolean isMemberJavaLangObjectNull = false;
        boolean javaLangStringOwnerIsMembersShowsShowOptionBoolean = false;
        java.lang.String membersShowIsCollaborator = null;
        boolean membersShowIsCollaboratorEqualsStringYES = false;
        java.lang.String membersShowUserName = null;
        com.brimeria.models.MembersShow membersShow = mMembersShow;
        java.lang.String membersShowUserThumbImage = null;
        java.lang.String membersShowTime = null;
        java.lang.Boolean isMember = mIsMember;
        java.lang.String javaLangStringOwnerMembersShowsShowOptionUserOwnerCreatorCollaborator = null;
        int booleanViewVISIBLEViewGONE = 0;
        int optionVisibility = 0;

        // Runs on an item change or a full refresh. A null item or null showOption makes the owner
        // test false, giving "Collaborator"; showOption "owner" gives "Creator".
        if ((dirtyFlags & 0x5L) != 0) {


            if (membersShow != null) {
                // read membersShow.userThumbImage
                membersShowUserThumbImage = membersShow.getUserThumbImage();
                // read membersShow.showOption
                membersShowShowOption = membersShow.getShowOption();
                // read membersShow.userName
                membersShowUserName = membersShow.getUserName();
                // read membersShow.time
                membersShowTime = membersShow.getTime();
            }


            // read ((membersShow.showOption) != null) ? ((membersShow.showOption).equals("owner")) : (false)
            javaLangStringOwnerIsMembersShowsShowOptionBoolean = ((membersShowShowOption) != null) ? ((membersShowShowOption).equals("owner")) : (false);
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringOwnerIsMembersShowsShowOptionBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(javaLangStringOwnerIsMembersShowsShowOptionBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read (((membersShow.showOption) != null) ? ((membersShow.showOption).equals("owner")) : (false)) ? ("Creator") : ("Collaborator")
            javaLangStringOwnerMembersShowsShowOptionUserOwnerCreatorCollaborator = ((javaLangStringOwnerIsMembersShowsShowOptionBoolean) ? ("Creator") : ("Collaborator"));
        }
        // isMember is unboxed with null read as false. The result sets bit 0x400 (member) or 0x200
        // (not a member) for the later steps.
        if ((dirtyFlags & 0x7L) != 0) {


            // read ViewDataBinding.safeUnbox(isMember)
            isMemberJavaLangObjectNull = ViewDataBinding.safeUnbox(isMember);
            if((dirtyFlags & 0x7L) != 0) {
                if(isMemberJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs only for a member. showOption is read again because, when only isMember changed,
        // the 0x5 block was skipped and the owner test still holds its default of false.
        if ((dirtyFlags & 0x400L) != 0) {

            if (membersShow != null) {
                // read membersShow.showOption
                membersShowShowOption = membersShow.getShowOption();
            }
            if (membersShowShowOption != null) {
                javaLangStringOwnerIsMembersShowsShowOptionBoolean = membersShowShowOption.equals("owner");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringOwnerIsMembersShowsShowOptionBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(javaLangStringOwnerIsMembersShowsShowOptionBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set just above only for a member whose option is not "owner", so
        // isCollaborator is read only in that case; a null value leaves the result false.
        if ((dirtyFlags & 0x80L) != 0) {

            if (membersShow != null) {
                // read membersShow.isCollaborator
                membersShowIsCollaborator = membersShow.isCollaborator();
            }
            if (membersShowIsCollaborator != null) {
                membersShowIsCollaboratorEqualsStringYES = membersShowIsCollaborator.equals("YES");
            }
        }
        // Example for a member whose showOption is not "owner": isCollaborator "YES" gives
        // VISIBLE, "NO" gives GONE.
        if ((dirtyFlags & 0x400L) != 0) {

            // an owner is always shown, otherwise only a collaborator
            if (javaLangStringOwnerIsMembersShowsShowOptionBoolean) {
                membersShowIsCollaboratorEqualsStringYES = true;
            }
            if((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= membersShowIsCollaboratorEqualsStringYES ? 0x40L : 0x20L;
            }
            booleanViewVISIBLEViewGONE = membersShowIsCollaboratorEqualsStringYES ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Non-members always get GONE; for example, isMember null unboxes to false, so the
            // label is hidden whatever the item holds. For a member, the value computed in the
            // 0x400 block is used.
            optionVisibility = isMemberJavaLangObjectNull ? booleanViewVISIBLEViewGONE : android.view.View.GONE;
        }
        // The texts and image are rewritten only on an item change or a full refresh; null fields
        // are passed through as null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option, (javaLangStringOwnerMembersShowsShowOptionUserOwnerCreatorCollaborator));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, membersShowTime);
            com.brimeria.DataBinding.DataBindingKt.loadImage(this.userImage, membersShowUserThumbImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, membersShowUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.option.setVisibility(optionVisibility);
        }
        // Only the 0x4 bit from invalidateAll reaches this, so fonts are set once per full refresh
        // rather than on each item change, using the root view's context.
        if ((dirtyFlags & 0x4L) != 0) {

            com.brimeria.DataBinding.DataBindingKt.typeFaceHelvetica55(this.option, getRoot().getContext());
            com.brimeria.DataBinding.DataBindingKt.typeFaceHelvetica55(this.time, getRoot().getContext());
            com.brimeria.DataBinding.DataBindingKt.typeFaceHelvetica55(this.userName, getRoot().getContext());
        }
    }
    /**
     * Every bit is set at creation, but the constructor's invalidateAll replaces this with 0x4
     * before the first bind. Bits from 0x8 upward are set only in the local copy inside
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersShow
        flag 1 (0x2L): isMember
        flag 2 (0x4L): null
        flag 3 (0x8L): membersShow.showOption is not "owner"
        flag 4 (0x10L): membersShow.showOption is "owner"
        flag 5 (0x20L): option hidden for a member
        flag 6 (0x40L): option visible for a member
        flag 7 (0x80L): membersShow.showOption is not "owner", membersShow.isCollaborator is read
        flag 8 (0x100L): membersShow.showOption is "owner"
        flag 9 (0x200L): ViewDataBinding.safeUnbox(isMember) is false
        flag 10 (0x400L): ViewDataBinding.safeUnbox(isMember) is true
    flag mapping end*/
}
