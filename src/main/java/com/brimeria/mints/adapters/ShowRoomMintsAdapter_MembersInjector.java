/*
 * Dagger member injector for ShowRoomMintsAdapter with one dependency. injectMembers asks the
 * stored provider for a MyUtils, and the static injectMyUtils assigns it to the adapter's myUtils
 * field.
 */
package com.brimeria.mints.adapters;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRoomMintsAdapter_MembersInjector implements MembersInjector<ShowRoomMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  public ShowRoomMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<ShowRoomMintsAdapter> create(Provider<MyUtils> myUtilsProvider) {
    return new ShowRoomMintsAdapter_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(ShowRoomMintsAdapter instance) {
    // The provider is queried on each injection, not when the injector is built.
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(ShowRoomMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
