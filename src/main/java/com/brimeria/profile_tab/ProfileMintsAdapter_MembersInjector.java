/*
 * Supplies a ProfileMintsAdapter with a MyUtils helper and a MixPanelEvents object from two Dagger
 * Providers. injectMembers fetches one value from each provider at call time and hands them to
 * static setters. Each setter assigns one package-visible field on the adapter.
 */
package com.brimeria.profile_tab;

import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMintsAdapter_MembersInjector implements MembersInjector<ProfileMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public ProfileMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<ProfileMintsAdapter> create(Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    return new ProfileMintsAdapter_MembersInjector(myUtilsProvider, eventProvider);
  }

  @Override
  public void injectMembers(ProfileMintsAdapter instance) {
    // The helper is assigned before the event object. A failure in the first get() leaves both
    // fields unchanged.
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMyUtils(ProfileMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  /**
   * Lets a caller set the event field alone from an existing object, without going through a
   * provider.
   */
  public static void injectEvent(ProfileMintsAdapter instance, MixPanelEvents event) {
    instance.event = event;
  }
}
