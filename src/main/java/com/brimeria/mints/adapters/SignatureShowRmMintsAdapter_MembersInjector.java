/*
 * Dagger member injector for SignatureShowRmMintsAdapter that keeps one MyUtils provider.
 * injectMembers takes a value from it and assigns it to the adapter's myUtils field through the
 * static injectMyUtils. Callers can also use injectMyUtils directly to set the field.
 */
package com.brimeria.mints.adapters;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureShowRmMintsAdapter_MembersInjector implements MembersInjector<SignatureShowRmMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  public SignatureShowRmMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<SignatureShowRmMintsAdapter> create(
      Provider<MyUtils> myUtilsProvider) {
    return new SignatureShowRmMintsAdapter_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(SignatureShowRmMintsAdapter instance) {
    // The value is fetched per call; nothing is stored between injections.
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(SignatureShowRmMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
