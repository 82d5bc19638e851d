package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.models.MembersShow;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class MembersShowRepeatItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView time;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View view1;

  /**
   * Change these only through setMembersShow and setIsMember. Writing the field alone raises no
   * dirty flag and schedules no rebind.
   */
  @Bindable
  protected MembersShow mMembersShow;

  /**
   * May be null. The binding unboxes null to false, which keeps the option label hidden.
   */
  @Bindable
  protected Boolean mIsMember;

  /**
   * Parameters are positional and must match the slot order the subclass passes: 5, 6, 3, 4, 1, 2,
   * 7.
   */
  protected MembersShowRepeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear, ImageView more, TextView option, TextView time,
      SimpleDraweeView userImage, TextView userName, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.more = more;
    this.option = option;
    this.time = time;
    this.userImage = userImage;
    this.userName = userName;
    this.view1 = view1;
  }

  /**
   * The implementation stores the item, marks flag 0x1 and requests a rebind.
   */
  public abstract void setMembersShow(@Nullable MembersShow membersShow);

  @Nullable
  public MembersShow getMembersShow() {
    return mMembersShow;
  }

  /**
   * The implementation stores the value, marks flag 0x2 and requests a rebind.
   */
  public abstract void setIsMember(@Nullable Boolean isMember);

  @Nullable
  public Boolean getIsMember() {
    return mIsMember;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static MembersShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout from the {@code inflater} with an {@code androidx.databinding.DataBindingComponent}.
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   * for custom component
   */
  @Deprecated
  @NonNull
  public static MembersShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved until
    // the view is added to a parent.
    return (MembersShowRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.members_show_repeat_item, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static MembersShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root} with an {@code androidx.databinding.DataBindingComponent}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   * for custom component
   */
  @Deprecated
  @NonNull
  public static MembersShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MembersShowRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.members_show_repeat_item, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static MembersShowRepeatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static MembersShowRepeatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated members_show_repeat_item layout.
    return (MembersShowRepeatItemBinding)bind(component, view, R.layout.members_show_repeat_item);
  }
}
