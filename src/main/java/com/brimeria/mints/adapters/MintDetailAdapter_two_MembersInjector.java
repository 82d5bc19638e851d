/*
 * Dagger member injector that sets the myUtils, mintShowDB and event fields of a
 * MintDetailAdapter_two. The constructor and create only store the three providers. injectMembers
 * later pulls one value from each provider and passes it to the matching static setter, which
 * writes the field directly. Because of that direct write, the adapter's fields must not be
 * private. The static setters can also be called alone to set a single field.
 */
package com.brimeria.mints.adapters;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MintDetailAdapter_two_MembersInjector implements MembersInjector<MintDetailAdapter_two> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MintShowDB> mintShowDBProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public MintDetailAdapter_two_MembersInjector(
      Provider<MyUtils> myUtilsProvider,
      Provider<MintShowDB> mintShowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.mintShowDBProvider = mintShowDBProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<MintDetailAdapter_two> create(
      Provider<MyUtils> myUtilsProvider,
      Provider<MintShowDB> mintShowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    return new MintDetailAdapter_two_MembersInjector(myUtilsProvider, mintShowDBProvider, eventProvider);
  }

  @Override
  public void injectMembers(MintDetailAdapter_two instance) {
    // Providers are asked only when injection runs, in this order. A provider that yields a new
    // object per call therefore gives every injected adapter its own value.
    injectMyUtils(instance, myUtilsProvider.get());
    injectMintShowDB(instance, mintShowDBProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMyUtils(MintDetailAdapter_two instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectMintShowDB(MintDetailAdapter_two instance, MintShowDB mintShowDB) {
    instance.mintShowDB = mintShowDB;
  }

  public static void injectEvent(MintDetailAdapter_two instance, MixPanelEvents event) {
    instance.event = event;
  }
}
