/*
 * Sets the mixpanel field of a TestBaseAdapter from a stored Provider of MixPanelEvents;
 * injectMembers fetches one value per call and delegates to the static injectMixpanel, which also
 * works alone with any value.
 */
package com.brimeria.suggest_friend.Find_Friends_Adapter;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestBaseAdapter_MembersInjector implements MembersInjector<TestBaseAdapter> {
  private final Provider<MixPanelEvents> mixpanelProvider;

  public TestBaseAdapter_MembersInjector(Provider<MixPanelEvents> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<TestBaseAdapter> create(
      Provider<MixPanelEvents> mixpanelProvider) {
    return new TestBaseAdapter_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(TestBaseAdapter instance) {
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectMixpanel(TestBaseAdapter instance, MixPanelEvents mixpanel) {
    // Plain assignment with no null check; the field must be visible from this package.
    instance.mixpanel = mixpanel;
  }
}
