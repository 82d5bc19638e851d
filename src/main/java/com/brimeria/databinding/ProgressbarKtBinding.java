package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ProgressbarKtBinding extends ViewDataBinding {
  /**
   * layoutProgress and progressbar come from ids in progressbar_kt and are non-null once inflated
   * or bound.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressbar;


  /**
   * Parameters are positional, so the subclass must pass the container first and the bar second.
   */
  protected ProgressbarKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutProgress, ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.progressbar = progressbar;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ProgressbarKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, the same as the two-argument form.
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
  public static ProgressbarKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved until
    // the view is added to a parent.
    return (ProgressbarKtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progressbar_kt, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ProgressbarKtBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ProgressbarKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.progressbar_kt inflates to a ProgressbarKtBinding.
    return (ProgressbarKtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progressbar_kt, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ProgressbarKtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ProgressbarKtBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated progressbar_kt layout, not one of its children.
    return (ProgressbarKtBinding)bind(component, view, R.layout.progressbar_kt);
  }
}
