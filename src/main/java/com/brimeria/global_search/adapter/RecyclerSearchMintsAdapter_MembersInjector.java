/*
 * Fills two fields of a RecyclerSearchMintsAdapter, myUtils and event, from separate Dagger
 * providers. create stores both providers, and injectMembers asks each for one value and passes it
 * to the matching static setter. Each setter does nothing beyond a direct field assignment.
 */
package com.brimeria.global_search.adapter;

import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerSearchMintsAdapter_MembersInjector implements MembersInjector<RecyclerSearchMintsAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public RecyclerSearchMintsAdapter_MembersInjector(Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<RecyclerSearchMintsAdapter> create(
      Provider<MyUtils> myUtilsProvider, Provider<MixPanelEvents> eventProvider) {
    return new RecyclerSearchMintsAdapter_MembersInjector(myUtilsProvider, eventProvider);
  }

  @Override
  public void injectMembers(RecyclerSearchMintsAdapter instance) {
    // myUtils is assigned before the event provider is asked for a value, so if that second lookup
    // throws, the adapter keeps the new myUtils but gets no event.
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMyUtils(RecyclerSearchMintsAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectEvent(RecyclerSearchMintsAdapter instance, MixPanelEvents event) {
    instance.event = event;
  }
}
