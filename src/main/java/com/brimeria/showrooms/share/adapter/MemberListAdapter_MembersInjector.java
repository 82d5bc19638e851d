/*
 * Gives a MemberListAdapter its ComanMethods helper. The constructor stores a Provider;
 * injectMembers asks it for one instance per call and passes it to the static injectMComanMethods,
 * which assigns the adapter's mComanMethods field and can also be called directly.
 */
package com.brimeria.showrooms.share.adapter;

import com.brimeria.utils.ComanMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberListAdapter_MembersInjector implements MembersInjector<MemberListAdapter> {
  private final Provider<ComanMethods> mComanMethodsProvider;

  public MemberListAdapter_MembersInjector(Provider<ComanMethods> mComanMethodsProvider) {
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<MemberListAdapter> create(
      Provider<ComanMethods> mComanMethodsProvider) {
    return new MemberListAdapter_MembersInjector(mComanMethodsProvider);
  }

  @Override
  public void injectMembers(MemberListAdapter instance) {
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMComanMethods(MemberListAdapter instance, ComanMethods mComanMethods) {
    // Direct assignment, so mComanMethods must be reachable from this package; a null value is
    // stored as given.
    instance.mComanMethods = mComanMethods;
  }
}
