/*
 * Implements Dagger's MembersInjector for EditRemint. Each injectMembers call takes a MyUtils from
 * the provider and assigns it to the instance's myUtils field. The static injectMyUtils method
 * does that assignment without a provider.
 */
package com.brimeria.mints;

import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRemint_MembersInjector implements MembersInjector<EditRemint> {
  private final Provider<MyUtils> myUtilsProvider;

  public EditRemint_MembersInjector(Provider<MyUtils> myUtilsProvider) {
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<EditRemint> create(Provider<MyUtils> myUtilsProvider) {
    return new EditRemint_MembersInjector(myUtilsProvider);
  }

  @Override
  public void injectMembers(EditRemint instance) {
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectMyUtils(EditRemint instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
