/*
 * Implements Dagger's MembersInjector for Mint_Showroom_External_Share. Each injectMembers call
 * asks the provider for a MixPanelEvents and writes it straight into the instance's event field.
 * The static create and injectEvent methods let callers build the injector or set the field
 * without one.
 */
package com.brimeria.invite_and_share.mint_showroom_share;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mint_Showroom_External_Share_MembersInjector implements MembersInjector<Mint_Showroom_External_Share> {
  private final Provider<MixPanelEvents> eventProvider;

  public Mint_Showroom_External_Share_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Mint_Showroom_External_Share> create(
      Provider<MixPanelEvents> eventProvider) {
    return new Mint_Showroom_External_Share_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(Mint_Showroom_External_Share instance) {
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(Mint_Showroom_External_Share instance, MixPanelEvents event) {
    // A direct field write, so the event field must be visible from this package.
    instance.event = event;
  }
}
