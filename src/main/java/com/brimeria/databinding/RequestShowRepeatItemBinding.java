package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;
import com.brimeria.models.RequestShow;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class RequestShowRepeatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTxt;

  @NonNull
  public final TextView declineTxt;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final SimpleDraweeView userImage;

  @Bindable
  protected RequestShow.RequestShowFeed mRequestShowFeed;

  protected RequestShowRepeatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acceptTxt, TextView declineTxt, TextView requestText,
      SimpleDraweeView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTxt = acceptTxt;
    this.declineTxt = declineTxt;
    this.requestText = requestText;
    this.userImage = userImage;
  }

  public abstract void setRequestShowFeed(@Nullable RequestShow.RequestShowFeed requestShowFeed);

  @Nullable
  public RequestShow.RequestShowFeed getRequestShowFeed() {
    return mRequestShowFeed;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static RequestShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static RequestShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RequestShowRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_show_repeat_item, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static RequestShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RequestShowRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestShowRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_show_repeat_item, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static RequestShowRepeatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static RequestShowRepeatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestShowRepeatItemBinding)bind(component, view, R.layout.request_show_repeat_item);
  }
}
