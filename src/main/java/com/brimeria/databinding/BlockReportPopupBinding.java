package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public abstract class BlockReportPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockCancel;

  @NonNull
  public final TextView blockDescOne;

  @NonNull
  public final TextView blockDescTwo;

  @NonNull
  public final LinearLayout blockLinear;

  @NonNull
  public final TextView blockOk;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView blockedClose;

  @NonNull
  public final TextView blockedDesc;

  @NonNull
  public final LinearLayout blockedLinear;

  @NonNull
  public final TextView reportCancel;

  @NonNull
  public final TextView reportConfirm;

  @NonNull
  public final TextView reportDesc;

  @NonNull
  public final LinearLayout reportLinear;

  @NonNull
  public final TextView reportTabUnfollow;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView reportTitleTwo;

  @NonNull
  public final TextView reportUnfollow;

  @NonNull
  public final TextView reportUnfollowDesc;

  @NonNull
  public final TextView unBlockCancel;

  @NonNull
  public final TextView unBlockConfirm;

  @NonNull
  public final TextView unBlockDesc;

  @NonNull
  public final TextView unBlockTitle;

  @NonNull
  public final LinearLayout unblockLinear;

  @NonNull
  public final TextView youBlocked;

  protected BlockReportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockCancel, TextView blockDescOne, TextView blockDescTwo, LinearLayout blockLinear,
      TextView blockOk, TextView blockTitle, TextView blockedClose, TextView blockedDesc,
      LinearLayout blockedLinear, TextView reportCancel, TextView reportConfirm,
      TextView reportDesc, LinearLayout reportLinear, TextView reportTabUnfollow,
      TextView reportTitle, TextView reportTitleTwo, TextView reportUnfollow,
      TextView reportUnfollowDesc, TextView unBlockCancel, TextView unBlockConfirm,
      TextView unBlockDesc, TextView unBlockTitle, LinearLayout unblockLinear,
      TextView youBlocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockCancel = blockCancel;
    this.blockDescOne = blockDescOne;
    this.blockDescTwo = blockDescTwo;
    this.blockLinear = blockLinear;
    this.blockOk = blockOk;
    this.blockTitle = blockTitle;
    this.blockedClose = blockedClose;
    this.blockedDesc = blockedDesc;
    this.blockedLinear = blockedLinear;
    this.reportCancel = reportCancel;
    this.reportConfirm = reportConfirm;
    this.reportDesc = reportDesc;
    this.reportLinear = reportLinear;
    this.reportTabUnfollow = reportTabUnfollow;
    this.reportTitle = reportTitle;
    this.reportTitleTwo = reportTitleTwo;
    this.reportUnfollow = reportUnfollow;
    this.reportUnfollowDesc = reportUnfollowDesc;
    this.unBlockCancel = unBlockCancel;
    this.unBlockConfirm = unBlockConfirm;
    this.unBlockDesc = unBlockDesc;
    this.unBlockTitle = unBlockTitle;
    this.unblockLinear = unblockLinear;
    this.youBlocked = youBlocked;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static BlockReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BlockReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BlockReportPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.block_report_popup, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static BlockReportPopupBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BlockReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BlockReportPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.block_report_popup, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static BlockReportPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static BlockReportPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockReportPopupBinding)bind(component, view, R.layout.block_report_popup);
  }
}
