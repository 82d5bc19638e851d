/*
 * Supplies a MainListAdapter with its mixpanel field. injectMembers asks the provider passed to
 * create for a value once per call, and injectMixpanel writes that value straight onto the
 * adapter.
 */
package com.brimeria.global_search.adapter;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainListAdapter_MembersInjector implements MembersInjector<MainListAdapter> {
  private final Provider<MixPanelEvents> mixpanelProvider;

  public MainListAdapter_MembersInjector(Provider<MixPanelEvents> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<MainListAdapter> create(
      Provider<MixPanelEvents> mixpanelProvider) {
    return new MainListAdapter_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(MainListAdapter instance) {
    // A later call repeats the lookup and overwrites the field with whatever the provider returns
    // then.
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectMixpanel(MainListAdapter instance, MixPanelEvents mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
