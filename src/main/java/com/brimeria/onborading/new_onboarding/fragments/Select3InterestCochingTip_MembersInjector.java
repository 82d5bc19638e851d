/*
 * Injects the event field of a Select3InterestCochingTip through Dagger's MembersInjector
 * contract. The provider is stored at construction, and each injectMembers call fetches a value
 * and assigns it through the static injectEvent.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Select3InterestCochingTip_MembersInjector implements MembersInjector<Select3InterestCochingTip> {
  private final Provider<MixPanelEvents> eventProvider;

  public Select3InterestCochingTip_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Select3InterestCochingTip> create(
      Provider<MixPanelEvents> eventProvider) {
    return new Select3InterestCochingTip_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(Select3InterestCochingTip instance) {
    // The provider's scope, not this class, decides whether each injection gets the same object.
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(
      Select3InterestCochingTip instance, MixPanelEvents event) {
    instance.event = event;
  }
}
