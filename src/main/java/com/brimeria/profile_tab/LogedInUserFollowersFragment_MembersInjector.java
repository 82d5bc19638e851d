/*
 * Fills the mixPanelEvents field of a LogedInUserFollowersFragment from a Dagger Provider. create
 * wraps the provider, and injectMembers calls get() and passes the result to the static
 * injectMixPanelEvents. That method assigns the field directly, so the field must stay visible
 * within this package.
 */
package com.brimeria.profile_tab;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogedInUserFollowersFragment_MembersInjector implements MembersInjector<LogedInUserFollowersFragment> {
  private final Provider<MixPanelEvents> mixPanelEventsProvider;

  public LogedInUserFollowersFragment_MembersInjector(Provider<MixPanelEvents> mixPanelEventsProvider) {
    this.mixPanelEventsProvider = mixPanelEventsProvider;
  }

  public static MembersInjector<LogedInUserFollowersFragment> create(Provider<MixPanelEvents> mixPanelEventsProvider) {
    return new LogedInUserFollowersFragment_MembersInjector(mixPanelEventsProvider);
  }

  @Override
  public void injectMembers(LogedInUserFollowersFragment instance) {
    // get() runs on every injection, so whether fragments share one object depends on how the
    // provider is scoped.
    injectMixPanelEvents(instance, mixPanelEventsProvider.get());
  }

  public static void injectMixPanelEvents(LogedInUserFollowersFragment instance,
      MixPanelEvents mixPanelEvents) {
    instance.mixPanelEvents = mixPanelEvents;
  }
}
