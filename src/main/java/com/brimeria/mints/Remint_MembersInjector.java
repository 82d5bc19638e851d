/*
 * Implements Dagger's MembersInjector for Remint, filling its event field with a MixPanelEvents
 * and its myUtils field with a MyUtils, each from its own provider. The static create builds the
 * injector. injectEvent and injectMyUtils assign one field each, so callers can set either field
 * directly.
 */
package com.brimeria.mints;

import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Remint_MembersInjector implements MembersInjector<Remint> {
  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<MyUtils> myUtilsProvider;

  public Remint_MembersInjector(Provider<MixPanelEvents> eventProvider,
      Provider<MyUtils> myUtilsProvider) {
    this.eventProvider = eventProvider;
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<Remint> create(Provider<MixPanelEvents> eventProvider,
      Provider<MyUtils> myUtilsProvider) {
    return new Remint_MembersInjector(eventProvider, myUtilsProvider);
  }

  @Override
  public void injectMembers(Remint instance) {
    // The event field is set before myUtils, and each provider is asked once per injection.
    injectEvent(instance, eventProvider.get());
    injectMyUtils(instance, myUtilsProvider.get());
  }

  public static void injectEvent(Remint instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMyUtils(Remint instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
