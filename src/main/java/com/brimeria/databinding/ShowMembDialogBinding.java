package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ShowMembDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockLinear;

  @NonNull
  public final View blockView;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final LinearLayout removeLinear;

  @NonNull
  public final View removeView;

  @NonNull
  public final LinearLayout restoreLinear;

  @NonNull
  public final View restoreView;

  @NonNull
  public final LinearLayout unBlockLinear;

  @NonNull
  public final View unBlockView;

  protected ShowMembDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockLinear, View blockView, LinearLayout cancelLinear,
      LinearLayout removeLinear, View removeView, LinearLayout restoreLinear, View restoreView,
      LinearLayout unBlockLinear, View unBlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockLinear = blockLinear;
    this.blockView = blockView;
    this.cancelLinear = cancelLinear;
    this.removeLinear = removeLinear;
    this.removeView = removeView;
    this.restoreLinear = restoreLinear;
    this.restoreView = restoreView;
    this.unBlockLinear = unBlockLinear;
    this.unBlockView = unBlockView;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowMembDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowMembDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowMembDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_memb_dialog, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowMembDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowMembDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowMembDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_memb_dialog, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowMembDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowMembDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowMembDialogBinding)bind(component, view, R.layout.show_memb_dialog);
  }
}
