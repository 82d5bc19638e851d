package com.brimeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brimeria.R;

/**
 * Base class for the corresponding layout. You can use this class to access all the views that have ids
 * in the layout, and you can also inflate or bind instances of this binding.
 */
public abstract class MembersFragBinding extends ViewDataBinding {
  /**
   * The six view fields come from ids in members_frag and are non-null once inflated or bound.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  /**
   * A plain View field named view, slot 1 in the implementation's id table.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpagerMain;


  /**
   * Parameters are positional. The subclass passes slots 3, 2, 5, 4, 1, 6 in this order, so adding
   * a view changes both lists.
   */
  protected MembersFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, RelativeLayout header, TabLayout tabLayout, TextView textTitle,
      View view, ViewPager2 viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.header = header;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.view = view;
    this.viewpagerMain = viewpagerMain;
  }

  /**
   * Inflates the layout from the {@code inflater}.
   */
  @NonNull
  public static MembersFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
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
  public static MembersFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved until
    // the view is added to a parent.
    return (MembersFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.members_frag, null, false, component);
  }

  /**
   * Inflates the layout from the {@code inflater} and {@code root}. It optionally
   * attaches the view as a child of {@code root}.
   */
  @NonNull
  public static MembersFragBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MembersFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.members_frag inflates to a MembersFragBinding.
    return (MembersFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.members_frag, root, attachToRoot, component);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static MembersFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the given root view.
   * @deprecated use {@link #bind(View)} for default component or
   * {@link DataBindingUtil#bind(View, DataBindingComponent)} for custom component.
   */
  @Deprecated
  @NonNull
  public static MembersFragBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated members_frag layout.
    return (MembersFragBinding)bind(component, view, R.layout.members_frag);
  }
}
