/*
 * Dagger members injector for MintStreakCoachtipPopUp: create wraps a MixPanelEvents provider, and
 * injectMembers takes one instance from it and assigns it to the pop-up's event field through
 * injectEvent, which can also be called directly with a ready instance.
 */
package com.brimeria.gamification_pop;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MintStreakCoachtipPopUp_MembersInjector implements MembersInjector<MintStreakCoachtipPopUp> {
  private final Provider<MixPanelEvents> eventProvider;

  public MintStreakCoachtipPopUp_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<MintStreakCoachtipPopUp> create(
      Provider<MixPanelEvents> eventProvider) {
    return new MintStreakCoachtipPopUp_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(MintStreakCoachtipPopUp instance) {
    // get() runs on every injectMembers call, so whether pop-ups share one MixPanelEvents depends
    // on the provider's scope.
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(MintStreakCoachtipPopUp instance, MixPanelEvents event) {
    instance.event = event;
  }
}
