/*
 * Fills the event field of a ShowRoomHeader with a MixPanelEvents taken from the Provider given at
 * construction, through injectMembers or by calling the static injectEvent directly.
 */
package com.brimeria.showrooms;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRoomHeader_MembersInjector implements MembersInjector<ShowRoomHeader> {
  private final Provider<MixPanelEvents> eventProvider;

  public ShowRoomHeader_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<ShowRoomHeader> create(Provider<MixPanelEvents> eventProvider) {
    return new ShowRoomHeader_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(ShowRoomHeader instance) {
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(ShowRoomHeader instance, MixPanelEvents event) {
    // The field is written with no check, so passing null leaves the header without an events
    // object.
    instance.event = event;
  }
}
