/*
 * Sets the myshowDb field of a DiscoverTrendingMints instance through Dagger's MembersInjector.
 * create wraps a MintShowDB provider, and each injectMembers call takes get() from it. It passes
 * the result to the static injectMyshowDb, which assigns the field directly and can also be called
 * on its own.
 */
package com.brimeria.discover_tab;

import com.brimeria.database.MintShowDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverTrendingMints_MembersInjector
    implements MembersInjector<DiscoverTrendingMints> {
  private final Provider<MintShowDB> myshowDbProvider;

  public DiscoverTrendingMints_MembersInjector(Provider<MintShowDB> myshowDbProvider) {
    this.myshowDbProvider = myshowDbProvider;
  }

  public static MembersInjector<DiscoverTrendingMints> create(
      Provider<MintShowDB> myshowDbProvider) {
    return new DiscoverTrendingMints_MembersInjector(myshowDbProvider);
  }

  @Override
  public void injectMembers(DiscoverTrendingMints instance) {
    injectMyshowDb(instance, myshowDbProvider.get());
  }

  public static void injectMyshowDb(DiscoverTrendingMints instance, MintShowDB myshowDb) {
    instance.myshowDb = myshowDb;
  }
}
