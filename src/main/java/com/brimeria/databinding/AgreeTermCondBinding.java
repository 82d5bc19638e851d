package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public abstract class AgreeTermCondBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTxt;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView readTxt;

  @NonNull
  public final TextView tapText;

  @NonNull
  public final TextView termsTxt;

  @NonNull
  public final TextView titleTxt;

  protected AgreeTermCondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptTxt, Button agreeBtn, TextView privacyText, TextView readTxt,
      TextView tapText, TextView termsTxt, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTxt = acceptTxt;
    this.agreeBtn = agreeBtn;
    this.privacyText = privacyText;
    this.readTxt = readTxt;
    this.tapText = tapText;
    this.termsTxt = termsTxt;
    this.titleTxt = titleTxt;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static AgreeTermCondBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AgreeTermCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AgreeTermCondBinding) ViewDataBinding.inflateInternal(inflater, R.layout.agree_term_cond, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static AgreeTermCondBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AgreeTermCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AgreeTermCondBinding) ViewDataBinding.inflateInternal(inflater, R.layout.agree_term_cond, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static AgreeTermCondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static AgreeTermCondBinding bind(@NonNull View view, @Nullable Object component) {
    return (AgreeTermCondBinding)bind(component, view, R.layout.agree_term_cond);
  }
}
