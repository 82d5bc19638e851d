/*
 * Dagger members injector for CreateShowRoom. On each call, injectMembers asks eventProvider for a
 * MixPanelEvents and passes it to injectEvent, which writes it into the instance's event field.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShowRoom_MembersInjector implements MembersInjector<CreateShowRoom> {
  private final Provider<MixPanelEvents> eventProvider;

  public CreateShowRoom_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<CreateShowRoom> create(Provider<MixPanelEvents> eventProvider) {
    return new CreateShowRoom_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(CreateShowRoom instance) {
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Static, so the field can be set without a Provider.
   */
  public static void injectEvent(CreateShowRoom instance, MixPanelEvents event) {
    instance.event = event;
  }
}
