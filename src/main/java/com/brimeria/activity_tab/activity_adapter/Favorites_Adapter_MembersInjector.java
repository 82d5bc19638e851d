/*
 * Injects a MyUtils into a Favorites_Adapter's myUtils field, drawing it from the Provider given
 * at construction. create and the constructor are equivalent; injectMembers asks the provider on
 * every call, while injectMyUtils assigns an instance the caller already holds.
 */
package com.brimeria.activity_tab.activity_adapter;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Favorites_Adapter_MembersInjector implements MembersInjector<Favorites_Adapter> {
  private final Provider<MyUtils> myUtilsProvider;

  public Favorites_Adapter_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<Favorites_Adapter> create(Provider<MyUtils> myUtilsProvider) {
    return new Favorites_Adapter_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(Favorites_Adapter instance) {
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(Favorites_Adapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
