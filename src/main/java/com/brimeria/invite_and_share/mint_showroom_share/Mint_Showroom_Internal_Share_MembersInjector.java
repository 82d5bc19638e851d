/*
 * Implements Dagger's MembersInjector for Mint_Showroom_Internal_Share. Each injectMembers call
 * asks the provider for a MixPanelEvents and writes it into the instance's events field. The
 * static create and injectEvents methods let callers build the injector or set the field without
 * one.
 */
package com.brimeria.invite_and_share.mint_showroom_share;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mint_Showroom_Internal_Share_MembersInjector implements MembersInjector<Mint_Showroom_Internal_Share> {
  private final Provider<MixPanelEvents> eventsProvider;

  public Mint_Showroom_Internal_Share_MembersInjector(Provider<MixPanelEvents> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<Mint_Showroom_Internal_Share> create(
      Provider<MixPanelEvents> eventsProvider) {
    return new Mint_Showroom_Internal_Share_MembersInjector(eventsProvider);
  }

  @Override
  public void injectMembers(Mint_Showroom_Internal_Share instance) {
    injectEvents(instance, eventsProvider.get());
  }

  public static void injectEvents(Mint_Showroom_Internal_Share instance, MixPanelEvents events) {
    // A direct field write, so the events field must be visible from this package.
    instance.events = events;
  }
}
