/*
 * Sets the mixpanel field of a NewSearchFeature using a MixPanelEvents value from the provider
 * given to create. Each injectMembers call makes one provider lookup, and injectMixpanel then does
 * a plain assignment.
 */
package com.brimeria.global_search.new_search;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSearchFeature_MembersInjector implements MembersInjector<NewSearchFeature> {
  private final Provider<MixPanelEvents> mixpanelProvider;

  public NewSearchFeature_MembersInjector(Provider<MixPanelEvents> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<NewSearchFeature> create(
      Provider<MixPanelEvents> mixpanelProvider) {
    return new NewSearchFeature_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(NewSearchFeature instance) {
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * No checks are made, so this also overwrites a field that was already set.
   */
  public static void injectMixpanel(NewSearchFeature instance, MixPanelEvents mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
