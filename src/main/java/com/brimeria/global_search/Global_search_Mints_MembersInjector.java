/*
 * Sets the event field of a Global_search_Mints object from a Dagger Provider of MixPanelEvents.
 * create wraps the provider, and injectMembers fetches one value per call and hands it to
 * injectEvent.
 */
package com.brimeria.global_search;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Global_search_Mints_MembersInjector implements MembersInjector<Global_search_Mints> {
  private final Provider<MixPanelEvents> eventProvider;

  public Global_search_Mints_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Global_search_Mints> create(Provider<MixPanelEvents> eventProvider) {
    return new Global_search_Mints_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(Global_search_Mints instance) {
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Static, so a ready value can be assigned without any provider.
   */
  public static void injectEvent(Global_search_Mints instance, MixPanelEvents event) {
    instance.event = event;
  }
}
