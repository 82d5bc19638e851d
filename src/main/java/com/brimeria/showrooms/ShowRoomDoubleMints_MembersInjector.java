/*
 * Sets the MixPanelEvents field of a ShowRoomDoubleMints: injectMembers takes one value from the
 * stored Provider and hands it to the static injectEvent, which can also be called on its own with
 * any value.
 */
package com.brimeria.showrooms;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRoomDoubleMints_MembersInjector implements MembersInjector<ShowRoomDoubleMints> {
  private final Provider<MixPanelEvents> eventProvider;

  public ShowRoomDoubleMints_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<ShowRoomDoubleMints> create(
      Provider<MixPanelEvents> eventProvider) {
    return new ShowRoomDoubleMints_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(ShowRoomDoubleMints instance) {
    // The Provider is asked again on every call, so whether two instances share one events object
    // depends on how that Provider is bound.
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(ShowRoomDoubleMints instance, MixPanelEvents event) {
    instance.event = event;
  }
}
