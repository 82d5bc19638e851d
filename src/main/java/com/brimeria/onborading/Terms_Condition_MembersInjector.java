/*
 * Assigns the mComanMethods field of a Terms_Condition instance through Dagger's MembersInjector
 * contract. injectMembers fetches one value from the stored provider and passes it to the static
 * injectMComanMethods, which writes the field.
 */
package com.brimeria.onborading;

import com.brimeria.utils.ComanMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Terms_Condition_MembersInjector implements MembersInjector<Terms_Condition> {
  private final Provider<ComanMethods> mComanMethodsProvider;

  public Terms_Condition_MembersInjector(Provider<ComanMethods> mComanMethodsProvider) {
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<Terms_Condition> create(Provider<ComanMethods> mComanMethodsProvider) {
    return new Terms_Condition_MembersInjector(mComanMethodsProvider);
  }

  @Override
  public void injectMembers(Terms_Condition instance) {
    // The provider is queried on every call rather than cached here, so repeated injections may
    // receive different objects if the provider is unscoped.
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMComanMethods(
      Terms_Condition instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
