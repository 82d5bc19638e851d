/*
 * Injects the event field of an EditProfile through Dagger's MembersInjector contract.
 * injectMembers takes one value from the stored provider on each call and assigns it through the
 * static injectEvent.
 */
package com.brimeria.profile;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfile_MembersInjector implements MembersInjector<EditProfile> {
  private final Provider<MixPanelEvents> eventProvider;

  public EditProfile_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<EditProfile> create(Provider<MixPanelEvents> eventProvider) {
    return new EditProfile_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(EditProfile instance) {
    // Each call queries the provider anew and overwrites any value already in the field.
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(EditProfile instance, MixPanelEvents event) {
    instance.event = event;
  }
}
