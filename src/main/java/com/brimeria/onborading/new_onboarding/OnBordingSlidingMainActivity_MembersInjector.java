/*
 * Fills the event and mComanMethods fields of an OnBordingSlidingMainActivity through Dagger's
 * MembersInjector contract. The constructor keeps both providers; each injectMembers call takes
 * one value from each, event first, and assigns it. The static inject methods expose each single
 * assignment for callers that already hold the value.
 */
package com.brimeria.onborading.new_onboarding;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBordingSlidingMainActivity_MembersInjector implements MembersInjector<OnBordingSlidingMainActivity> {
  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  public OnBordingSlidingMainActivity_MembersInjector(Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    this.eventProvider = eventProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<OnBordingSlidingMainActivity> create(
      Provider<MixPanelEvents> eventProvider, Provider<ComanMethods> mComanMethodsProvider) {
    return new OnBordingSlidingMainActivity_MembersInjector(eventProvider, mComanMethodsProvider);
  }

  @Override
  public void injectMembers(OnBordingSlidingMainActivity instance) {
    // Both fields are set on every call; nothing here checks whether they were already filled, so
    // a second injection overwrites them with whatever the providers return then.
    injectEvent(instance, eventProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectEvent(OnBordingSlidingMainActivity instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMComanMethods(OnBordingSlidingMainActivity instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}
