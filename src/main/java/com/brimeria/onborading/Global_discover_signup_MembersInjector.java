/*
 * Supplies a Global_discover_signup instance with its event and mComanMethods fields using
 * Dagger's MembersInjector contract. Each injectMembers call pulls one value from each provider,
 * event first, and assigns it directly. The static inject methods let a caller perform either
 * assignment on its own.
 */
package com.brimeria.onborading;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Global_discover_signup_MembersInjector implements MembersInjector<Global_discover_signup> {
  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  public Global_discover_signup_MembersInjector(Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    this.eventProvider = eventProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<Global_discover_signup> create(Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    return new Global_discover_signup_MembersInjector(eventProvider, mComanMethodsProvider);
  }

  @Override
  public void injectMembers(Global_discover_signup instance) {
    // The target field here is named event, unlike the events field used by the login screen's
    // injector, so the two injectors are not interchangeable.
    injectEvent(instance, eventProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectEvent(Global_discover_signup instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMComanMethods(Global_discover_signup instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
