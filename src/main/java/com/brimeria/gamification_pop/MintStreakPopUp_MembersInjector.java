/*
 * Dagger members injector for MintStreakPopUp: create wraps a MixPanelEvents provider, and
 * injectMembers fetches one instance and writes it to the activity's event field through
 * injectEvent.
 */
package com.brimeria.gamification_pop;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MintStreakPopUp_MembersInjector implements MembersInjector<MintStreakPopUp> {
  private final Provider<MixPanelEvents> eventProvider;

  public MintStreakPopUp_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<MintStreakPopUp> create(Provider<MixPanelEvents> eventProvider) {
    return new MintStreakPopUp_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(MintStreakPopUp instance) {
    // A new get() per injectMembers call means sharing depends on the provider's scope.
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(MintStreakPopUp instance, MixPanelEvents event) {
    instance.event = event;
  }
}
