/*
 * Injects the single events field of a LoginSecindAPIService through Dagger's MembersInjector
 * contract. injectMembers asks the provider for a value and hands it to injectEvents, which
 * assigns it to the instance.
 */
package com.brimeria.onborading;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSecindAPIService_MembersInjector implements MembersInjector<LoginSecindAPIService> {
  private final Provider<MixPanelEvents> eventsProvider;

  public LoginSecindAPIService_MembersInjector(Provider<MixPanelEvents> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<LoginSecindAPIService> create(Provider<MixPanelEvents> eventsProvider) {
    return new LoginSecindAPIService_MembersInjector(eventsProvider);
  }

  @Override
  public void injectMembers(LoginSecindAPIService instance) {
    // A fresh get is made on each call, so the provider's scope decides whether the object is
    // shared.
    injectEvents(instance, eventsProvider.get());
  }

  public static void injectEvents(LoginSecindAPIService instance, MixPanelEvents events) {
    instance.events = events;
  }
}
