/*
 * Assigns the event field of a ConnetctFriend from a MixPanelEvents provider. create captures the
 * provider, and injectMembers reads one value from it per call before handing it to injectEvent.
 */
package com.brimeria.global_search.new_search.fragments;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnetctFriend_MembersInjector implements MembersInjector<ConnetctFriend> {
  private final Provider<MixPanelEvents> eventProvider;

  public ConnetctFriend_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<ConnetctFriend> create(Provider<MixPanelEvents> eventProvider) {
    return new ConnetctFriend_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(ConnetctFriend instance) {
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Usable on its own to place a given value without going through the provider.
   */
  public static void injectEvent(ConnetctFriend instance, MixPanelEvents event) {
    instance.event = event;
  }
}
