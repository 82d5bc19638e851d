/*
 * Dagger-generated injector that sets the event field of an existing Mint_Utilities from a
 * MixPanelEvents provider.
 */
package com.brimeria.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the event field of an existing Mint_Utilities.
 */
public final class Mint_Utilities_MembersInjector implements MembersInjector<Mint_Utilities> {
  private final Provider<MixPanelEvents> eventProvider;

  public Mint_Utilities_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Mint_Utilities> create(Provider<MixPanelEvents> eventProvider) {
    return new Mint_Utilities_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(Mint_Utilities instance) {
    // Asks the provider on each call; whether the instance is shared depends on the provider's
    // scope.
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private.
   */
  public static void injectEvent(Mint_Utilities instance, MixPanelEvents event) {
    instance.event = event;
  }
}
