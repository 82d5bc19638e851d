/*
 * Injects a MixPanelEvents into an ExpandableListTestActivity. The Provider given at construction
 * is queried once per injectMembers call, and the static injectMixpanel writes the result into the
 * activity's mixpanel field, so the activity must already exist when this runs.
 */
package com.brimeria.suggest_friend.Find_Friends;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableListTestActivity_MembersInjector implements MembersInjector<ExpandableListTestActivity> {
  private final Provider<MixPanelEvents> mixpanelProvider;

  public ExpandableListTestActivity_MembersInjector(Provider<MixPanelEvents> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<ExpandableListTestActivity> create(
      Provider<MixPanelEvents> mixpanelProvider) {
    return new ExpandableListTestActivity_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(ExpandableListTestActivity instance) {
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectMixpanel(ExpandableListTestActivity instance, MixPanelEvents mixpanel) {
    // The field is set with no check, so null is accepted and stored.
    instance.mixpanel = mixpanel;
  }
}
