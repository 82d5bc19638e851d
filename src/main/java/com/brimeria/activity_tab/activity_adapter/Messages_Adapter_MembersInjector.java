/*
 * Fills a Messages_Adapter's mComanMethods field with a ComanMethods taken from the Provider
 * passed to the constructor or to create. injectMembers calls the provider each time it runs;
 * injectMComanMethods skips the provider and assigns whatever instance it is handed.
 */
package com.brimeria.activity_tab.activity_adapter;

import com.brimeria.utils.ComanMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Messages_Adapter_MembersInjector implements MembersInjector<Messages_Adapter> {
  private final Provider<ComanMethods> mComanMethodsProvider;

  public Messages_Adapter_MembersInjector(Provider<ComanMethods> mComanMethodsProvider) {
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<Messages_Adapter> create(Provider<ComanMethods> mComanMethodsProvider) {
    return new Messages_Adapter_MembersInjector(mComanMethodsProvider);
  }

  @Override
  public void injectMembers(Messages_Adapter instance) {
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMComanMethods(Messages_Adapter instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
