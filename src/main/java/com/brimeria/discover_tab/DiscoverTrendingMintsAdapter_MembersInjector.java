/*
 * Sets the myUtils field of a DiscoverTrendingMintsAdapter through Dagger's MembersInjector.
 * create wraps a MyUtils provider, and injectMembers asks it for a value on every call. It hands
 * that value to the static injectMyUtils, which writes the field and can also be called on its
 * own.
 */
package com.brimeria.discover_tab;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverTrendingMintsAdapter_MembersInjector
    implements MembersInjector<DiscoverTrendingMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  public DiscoverTrendingMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<DiscoverTrendingMintsAdapter> create(
      Provider<MyUtils> myUtilsProvider) {
    return new DiscoverTrendingMintsAdapter_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(DiscoverTrendingMintsAdapter instance) {
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(DiscoverTrendingMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
