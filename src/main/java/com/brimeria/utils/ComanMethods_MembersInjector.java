/*
 * Supplies ComanMethods with its MyUtils dependency for Dagger: create wraps a provider, and
 * injectMembers asks that provider for an instance on each call and writes it into the object's
 * myUtils field through injectMyUtils.
 */
package com.brimeria.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComanMethods_MembersInjector implements MembersInjector<ComanMethods> {
  private final Provider<MyUtils> myUtilsProvider;

  public ComanMethods_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<ComanMethods> create(Provider<MyUtils> myUtilsProvider) {
    return new ComanMethods_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(ComanMethods instance) {
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(ComanMethods instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
