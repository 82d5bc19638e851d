/*
 * Dagger member injector for RecyclerMintsAdapter that fills its myUtils and event fields. create
 * and the constructor only keep the providers. injectMembers fetches a value from each at call
 * time and routes it through the static setters. Those setters can also be used on their own to
 * set one field without a provider.
 */
package com.brimeria.mints.adapters;

import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerMintsAdapter_MembersInjector implements MembersInjector<RecyclerMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public RecyclerMintsAdapter_MembersInjector(
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<RecyclerMintsAdapter> create(
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    return new RecyclerMintsAdapter_MembersInjector(myUtilsProvider, eventProvider);
  }

  @Override
  public void injectMembers(RecyclerMintsAdapter instance) {
    // This injector caches nothing; every call to injectMembers asks both providers again.
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMyUtils(RecyclerMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectEvent(RecyclerMintsAdapter instance, MixPanelEvents event) {
    instance.event = event;
  }
}
