/*
 * Supplies a Find_Friends_Social_List_Adapter with a ComanMethods helper: the Provider stored by
 * the constructor or by create is asked for one instance in each injectMembers call, and the
 * static injectMComanMethods assigns it to the adapter's mComanMethods field.
 */
package com.brimeria.suggest_friend.Find_Friends_Adapter;

import com.brimeria.utils.ComanMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Find_Friends_Social_List_Adapter_MembersInjector implements MembersInjector<Find_Friends_Social_List_Adapter> {
  private final Provider<ComanMethods> mComanMethodsProvider;

  public Find_Friends_Social_List_Adapter_MembersInjector(
      Provider<ComanMethods> mComanMethodsProvider) {
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<Find_Friends_Social_List_Adapter> create(
      Provider<ComanMethods> mComanMethodsProvider) {
    return new Find_Friends_Social_List_Adapter_MembersInjector(mComanMethodsProvider);
  }

  @Override
  public void injectMembers(Find_Friends_Social_List_Adapter instance) {
    // Each call takes a fresh value from the Provider, so injecting twice can replace the helper
    // with another instance, depending on its binding.
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMComanMethods(Find_Friends_Social_List_Adapter instance,
      ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
