/*
 * Sets the event field of a ShowRoomSearch from the MixPanelEvents provider handed to create. Each
 * injectMembers call asks the provider for a value and stores it through injectEvent.
 */
package com.brimeria.global_search.new_search.fragments;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRoomSearch_MembersInjector implements MembersInjector<ShowRoomSearch> {
  private final Provider<MixPanelEvents> eventProvider;

  public ShowRoomSearch_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<ShowRoomSearch> create(Provider<MixPanelEvents> eventProvider) {
    return new ShowRoomSearch_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(ShowRoomSearch instance) {
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Plain assignment with no null check or other guard.
   */
  public static void injectEvent(ShowRoomSearch instance, MixPanelEvents event) {
    instance.event = event;
  }
}
