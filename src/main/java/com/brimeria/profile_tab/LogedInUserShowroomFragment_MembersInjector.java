/*
 * Gives a LogedInUserShowroomFragment its event field from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectEvent, which assigns the
 * package-visible field. Nothing is cached here, so the provider's scope decides whether instances
 * are shared.
 */
package com.brimeria.profile_tab;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogedInUserShowroomFragment_MembersInjector implements MembersInjector<LogedInUserShowroomFragment> {
  private final Provider<MixPanelEvents> eventProvider;

  public LogedInUserShowroomFragment_MembersInjector(Provider<MixPanelEvents> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<LogedInUserShowroomFragment> create(
      Provider<MixPanelEvents> eventProvider) {
    return new LogedInUserShowroomFragment_MembersInjector(eventProvider);
  }

  @Override
  public void injectMembers(LogedInUserShowroomFragment instance) {
    injectEvent(instance, eventProvider.get());
  }

  public static void injectEvent(LogedInUserShowroomFragment instance, MixPanelEvents event) {
    instance.event = event;
  }
}
