/*
 * Fills the two injected fields of a Global_Discover_Login instance, events and mComanMethods,
 * through Dagger's MembersInjector contract. injectMembers asks each provider for a value once per
 * call, events first, and writes it straight into the matching field. The static inject methods do
 * the same single assignment when no injector object is at hand.
 */
package com.brimeria.onborading;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Global_Discover_Login_MembersInjector implements MembersInjector<Global_Discover_Login> {
  private final Provider<MixPanelEvents> eventsProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  public Global_Discover_Login_MembersInjector(Provider<MixPanelEvents> eventsProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    this.eventsProvider = eventsProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<Global_Discover_Login> create(
      Provider<MixPanelEvents> eventsProvider, Provider<ComanMethods> mComanMethodsProvider) {
    return new Global_Discover_Login_MembersInjector(eventsProvider, mComanMethodsProvider);
  }

  @Override
  public void injectMembers(Global_Discover_Login instance) {
    // Provider.get runs on every injection, so whether two instances share one object depends on
    // how the provider is scoped, not on this class.
    injectEvents(instance, eventsProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectEvents(Global_Discover_Login instance, MixPanelEvents events) {
    instance.events = events;
  }

  public static void injectMComanMethods(Global_Discover_Login instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
