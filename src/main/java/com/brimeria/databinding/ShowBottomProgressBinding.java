package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ShowBottomProgressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  protected ShowBottomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowBottomProgressBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowBottomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowBottomProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_bottom_progress, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowBottomProgressBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowBottomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowBottomProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_bottom_progress, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowBottomProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowBottomProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowBottomProgressBinding)bind(component, view, R.layout.show_bottom_progress);
  }
}
