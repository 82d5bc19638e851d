/*
 * Supplies an OtherUserProfileMintsAdapter with a MyUtils helper and a MixPanelEvents object from
 * two Dagger Providers. The constructor only stores the providers. injectMembers calls get() on
 * each and passes the values to static setters that assign the adapter's package-visible fields.
 */
package com.brimeria.profile_tab;

import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserProfileMintsAdapter_MembersInjector implements MembersInjector<OtherUserProfileMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public OtherUserProfileMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<OtherUserProfileMintsAdapter> create(
      Provider<MyUtils> myUtilsProvider, Provider<MixPanelEvents> eventProvider) {
    return new OtherUserProfileMintsAdapter_MembersInjector(myUtilsProvider, eventProvider);
  }

  @Override
  public void injectMembers(OtherUserProfileMintsAdapter instance) {
    // MyUtils is set before the event object. If the first get() throws, the event field is not
    // assigned.
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Can set the helper on its own when a caller already has a MyUtils instance.
   */
  public static void injectMyUtils(OtherUserProfileMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectEvent(OtherUserProfileMintsAdapter instance, MixPanelEvents event) {
    instance.event = event;
  }
}
