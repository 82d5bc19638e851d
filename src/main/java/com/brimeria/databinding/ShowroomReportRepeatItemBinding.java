package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;
import com.brimeria.models.ShowReport;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ShowroomReportRepeatItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView showroomName;

  @Bindable
  protected ShowReport mShowReport;

  protected ShowroomReportRepeatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linear, TextView showroomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.showroomName = showroomName;
  }

  public abstract void setShowReport(@Nullable ShowReport showReport);

  @Nullable
  public ShowReport getShowReport() {
    return mShowReport;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowroomReportRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowroomReportRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowroomReportRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.showroom_report_repeat_item, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowroomReportRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowroomReportRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowroomReportRepeatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.showroom_report_repeat_item, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowroomReportRepeatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowroomReportRepeatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowroomReportRepeatItemBinding)bind(component, view, R.layout.showroom_report_repeat_item);
  }
}
