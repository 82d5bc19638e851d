package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;
import com.brimeria.settings.modals.BlockedUsers;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class BlockeduserRepeatitemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final RelativeLayout headerLayoutSocialFriendList;

  @NonNull
  public final TextView unBlockBtn;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final TextView userName;

  @Bindable
  protected BlockedUsers mBlockedUserItem;

  protected BlockeduserRepeatitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView3, RelativeLayout headerLayoutSocialFriendList,
      TextView unBlockBtn, RoundedImageView userImage, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView3 = cardView3;
    this.headerLayoutSocialFriendList = headerLayoutSocialFriendList;
    this.unBlockBtn = unBlockBtn;
    this.userImage = userImage;
    this.userName = userName;
  }

  public abstract void setBlockedUserItem(@Nullable BlockedUsers blockedUserItem);

  @Nullable
  public BlockedUsers getBlockedUserItem() {
    return mBlockedUserItem;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static BlockeduserRepeatitemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BlockeduserRepeatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BlockeduserRepeatitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.blockeduser_repeatitem, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static BlockeduserRepeatitemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BlockeduserRepeatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BlockeduserRepeatitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.blockeduser_repeatitem, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static BlockeduserRepeatitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static BlockeduserRepeatitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockeduserRepeatitemBinding)bind(component, view, R.layout.blockeduser_repeatitem);
  }
}
