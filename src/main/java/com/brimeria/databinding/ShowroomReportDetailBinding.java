package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public abstract class ShowroomReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView showroomName;

  @NonNull
  public final TextView totCompCount;

  @NonNull
  public final TextView totHifiveCount;

  @NonNull
  public final TextView totMembCount;

  @NonNull
  public final TextView totMintCount;

  @NonNull
  public final TextView totRemintCount;

  protected ShowroomReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, TextView description, TextView showroomName, TextView totCompCount,
      TextView totHifiveCount, TextView totMembCount, TextView totMintCount,
      TextView totRemintCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.description = description;
    this.showroomName = showroomName;
    this.totCompCount = totCompCount;
    this.totHifiveCount = totHifiveCount;
    this.totMembCount = totMembCount;
    this.totMintCount = totMintCount;
    this.totRemintCount = totRemintCount;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowroomReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowroomReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowroomReportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.showroom_report_detail, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowroomReportDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowroomReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowroomReportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.showroom_report_detail, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowroomReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowroomReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowroomReportDetailBinding)bind(component, view, R.layout.showroom_report_detail);
  }
}
