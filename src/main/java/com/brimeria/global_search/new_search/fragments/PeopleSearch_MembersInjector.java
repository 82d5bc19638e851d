/*
 * Supplies a PeopleSearch with two dependencies, a MixPanelEvents in event and an Android Context
 * in mContext, each from its own Dagger provider. injectMembers fetches and assigns them in that
 * order, with one lookup per provider per call.
 */
package com.brimeria.global_search.new_search.fragments;

import android.content.Context;

import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleSearch_MembersInjector implements MembersInjector<PeopleSearch> {
  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<Context> mContextProvider;

  public PeopleSearch_MembersInjector(Provider<MixPanelEvents> eventProvider,
      Provider<Context> mContextProvider) {
    this.eventProvider = eventProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PeopleSearch> create(Provider<MixPanelEvents> eventProvider,
      Provider<Context> mContextProvider) {
    return new PeopleSearch_MembersInjector(eventProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PeopleSearch instance) {
    injectEvent(instance, eventProvider.get());
    // The Context is requested only after event is set, so a failure here leaves event already
    // filled.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectEvent(PeopleSearch instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMContext(PeopleSearch instance, Context mContext) {
    instance.mContext = mContext;
  }
}
