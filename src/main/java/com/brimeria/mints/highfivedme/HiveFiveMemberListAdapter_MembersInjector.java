/*
 * Dagger member injector for HiveFiveMemberListAdapter that sets its events field. The provider
 * given to create or the constructor is stored, then read once per injectMembers call. The value
 * is assigned by the static injectEvents, which can also set the field without a provider.
 */
package com.brimeria.mints.highfivedme;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiveFiveMemberListAdapter_MembersInjector implements MembersInjector<HiveFiveMemberListAdapter> {
  private final Provider<MixPanelEvents> eventsProvider;

  public HiveFiveMemberListAdapter_MembersInjector(Provider<MixPanelEvents> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<HiveFiveMemberListAdapter> create(
      Provider<MixPanelEvents> eventsProvider) {
    return new HiveFiveMemberListAdapter_MembersInjector(eventsProvider);
  }

  @Override
  public void injectMembers(HiveFiveMemberListAdapter instance) {
    injectEvents(instance, eventsProvider.get());
  }

  public static void injectEvents(HiveFiveMemberListAdapter instance, MixPanelEvents events) {
    instance.events = events;
  }
}
