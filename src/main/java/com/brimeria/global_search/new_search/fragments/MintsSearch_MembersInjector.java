/*
 * Fills a MintsSearch object's event field with a MixPanelEvents value. The provider stored by
 * create is asked for a value on every injectMembers call, and injectEvent does the write.
 */
package com.brimeria.global_search.new_search.fragments;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MintsSearch_MembersInjector implements MembersInjector<MintsSearch> {
  private final Provider<MixPanelEvents> eventProvider;

  public MintsSearch_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<MintsSearch> create(Provider<MixPanelEvents> eventProvider) {
    return new MintsSearch_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(MintsSearch instance) {
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Whatever the field held before is replaced, even by null.
   */
  public static void injectEvent(MintsSearch instance, MixPanelEvents event) {
    instance.event = event;
  }
}
