/*
 * Gives a FindFriendActivity its mixPanelEvents field from a Dagger Provider. injectMembers
 * fetches a value each time it runs and passes it to injectMixPanelEvents, which assigns it
 * directly.
 */
package com.brimeria.global_search.new_search;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendActivity_MembersInjector implements MembersInjector<FindFriendActivity> {
  private final Provider<MixPanelEvents> mixPanelEventsProvider;

  public FindFriendActivity_MembersInjector(Provider<MixPanelEvents> mixPanelEventsProvider) {
    this.mixPanelEventsProvider = mixPanelEventsProvider;
  }

  public static MembersInjector<FindFriendActivity> create(
      Provider<MixPanelEvents> mixPanelEventsProvider) {
    return new FindFriendActivity_MembersInjector(mixPanelEventsProvider);
  }

  @Override
  public void injectMembers(FindFriendActivity instance) {
    injectMixPanelEvents(instance, mixPanelEventsProvider.get());
  }

  /**
   * The field is written directly, so mixPanelEvents must be visible to this package, and a null
   * argument is stored as it is.
   */
  public static void injectMixPanelEvents(FindFriendActivity instance,
      MixPanelEvents mixPanelEvents) {
    instance.mixPanelEvents = mixPanelEvents;
  }
}
