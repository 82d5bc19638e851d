package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;
import com.brimeria.models.ShowroomAccess;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ShowAccessRepeatitemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessText;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected ShowroomAccess mAccessItem;

  protected ShowAccessRepeatitemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accessText, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessText = accessText;
    this.checkBox = checkBox;
  }

  public abstract void setAccessItem(@Nullable ShowroomAccess accessItem);

  @Nullable
  public ShowroomAccess getAccessItem() {
    return mAccessItem;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowAccessRepeatitemsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowAccessRepeatitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowAccessRepeatitemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_access_repeatitems, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowAccessRepeatitemsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowAccessRepeatitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowAccessRepeatitemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_access_repeatitems, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowAccessRepeatitemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowAccessRepeatitemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowAccessRepeatitemsBinding)bind(component, view, R.layout.show_access_repeatitems);
  }
}
