/*
 * Implements Dagger's MembersInjector for EditMintDetail. Each injectMembers call takes a MyUtils
 * from the provider and assigns it to the instance's myUtils field. The static injectMyUtils
 * method does the same assignment without needing a provider.
 */
package com.brimeria.mints;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMintDetail_MembersInjector implements MembersInjector<EditMintDetail> {
  private final Provider<MyUtils> myUtilsProvider;

  public EditMintDetail_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<EditMintDetail> create(Provider<MyUtils> myUtilsProvider) {
    return new EditMintDetail_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(EditMintDetail instance) {
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(EditMintDetail instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
