/*
 * Sets the mixpanel field of a DynamicHeightAdapter. create wraps a MixPanelEvents provider, and
 * injectMembers pulls one value from it per call and passes it to injectMixpanel.
 */
package com.brimeria.invite_and_share;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicHeightAdapter_MembersInjector implements MembersInjector<DynamicHeightAdapter> {
  private final Provider<MixPanelEvents> mixpanelProvider;

  public DynamicHeightAdapter_MembersInjector(Provider<MixPanelEvents> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<DynamicHeightAdapter> create(
      Provider<MixPanelEvents> mixpanelProvider) {
    return new DynamicHeightAdapter_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(DynamicHeightAdapter instance) {
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Static, so a caller can assign a chosen value directly without going through the provider.
   */
  public static void injectMixpanel(DynamicHeightAdapter instance, MixPanelEvents mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
