package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class ShowMembsPageBinding extends ViewDataBinding {
  @NonNull
  public final ShowBottomProgressBinding bottomProg;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final ProgressbarKtBinding progLay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout searchRelay;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ShowMembsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShowBottomProgressBinding bottomProg, TextView noTxt, ProgressbarKtBinding progLay,
      RecyclerView recycler, RelativeLayout searchRelay, EditText searchText,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProg = bottomProg;
    this.noTxt = noTxt;
    this.progLay = progLay;
    this.recycler = recycler;
    this.searchRelay = searchRelay;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static ShowMembsPageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ShowMembsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowMembsPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_membs_page, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static ShowMembsPageBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ShowMembsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowMembsPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_membs_page, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ShowMembsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static ShowMembsPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowMembsPageBinding)bind(component, view, R.layout.show_membs_page);
  }
}
