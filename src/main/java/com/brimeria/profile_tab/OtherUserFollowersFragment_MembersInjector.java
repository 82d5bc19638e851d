/*
 * Sets the mixPanelEvents field of an OtherUserFollowersFragment from a Dagger Provider. create
 * builds the injector around the provider. Each injectMembers call fetches a value with get() and
 * routes it through the static injectMixPanelEvents, which writes the field directly.
 */
package com.brimeria.profile_tab;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserFollowersFragment_MembersInjector implements MembersInjector<OtherUserFollowersFragment> {
  private final Provider<MixPanelEvents> mixPanelEventsProvider;

  public OtherUserFollowersFragment_MembersInjector(Provider<MixPanelEvents> mixPanelEventsProvider) {
    this.mixPanelEventsProvider = mixPanelEventsProvider;
  }

  public static MembersInjector<OtherUserFollowersFragment> create(
      Provider<MixPanelEvents> mixPanelEventsProvider) {
    return new OtherUserFollowersFragment_MembersInjector(mixPanelEventsProvider);
  }

  @Override
  public void injectMembers(OtherUserFollowersFragment instance) {
    // Because get() runs here rather than in the constructor, the value is resolved only when a
    // fragment is injected.
    injectMixPanelEvents(instance, mixPanelEventsProvider.get());
  }

  public static void injectMixPanelEvents(OtherUserFollowersFragment instance,
      MixPanelEvents mixPanelEvents) {
    instance.mixPanelEvents = mixPanelEvents;
  }
}
