package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class MemberShowTabsBinding extends ViewDataBinding {
  /**
   * title is the only view with an id in member_show_tabs, so it is the only view exposed.
   */
  @NonNull
  public final TextView title;


  /**
   * Views are passed by position. The subclass supplies slot 1 here, so the order must match its
   * bindings array.
   */
  protected MemberShowTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static MemberShowTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, the same one the two-argument form would get from
    // DataBindingUtil.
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
  public static MemberShowTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_* attributes on the root of the XML
    // have no parent to resolve against. They take effect only once a parent is known.
    return (MemberShowTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.member_show_tabs, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static MemberShowTabsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MemberShowTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.member_show_tabs inflates to a MemberShowTabsBinding.
    return (MemberShowTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.member_show_tabs, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static MemberShowTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static MemberShowTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated member_show_tabs layout, not a child of it.
    return (MemberShowTabsBinding)bind(component, view, R.layout.member_show_tabs);
  }
}
