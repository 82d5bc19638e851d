/*
 * Fills three fields of a MainActivity from Dagger providers. create returns an injector holding
 * one Provider each for MixPanelEvents, ComanMethods and MintShowDB, and injectMembers asks each
 * provider for a value in that order and writes it straight into the matching field through the
 * static inject methods. Those static methods can also be called alone to set a single field.
 * Whether a provider hands out a shared or a fresh object is decided by the provider, not here.
 */
package com.brimeria;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MixPanelEvents> eventProvider;
  private final Provider<ComanMethods> mComanMethodsProvider;
  private final Provider<MintShowDB> mMintShowDBProvider;

  public MainActivity_MembersInjector(Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider, Provider<MintShowDB> mMintShowDBProvider) {
    this.eventProvider = eventProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
    this.mMintShowDBProvider = mMintShowDBProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider, Provider<MintShowDB> mMintShowDBProvider) {
    return new MainActivity_MembersInjector(
        eventProvider, mComanMethodsProvider, mMintShowDBProvider);
  }

  /**
   * Each provider's get is called once per injected instance; the fields are assigned directly, so
   * they must stay visible to this package.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectEvent(instance, eventProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
    injectMMintShowDB(instance, mMintShowDBProvider.get());
  }

  public static void injectEvent(MainActivity instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMComanMethods(MainActivity instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }

  public static void injectMMintShowDB(MainActivity instance, MintShowDB mMintShowDB) {
    instance.mMintShowDB = mMintShowDB;
  }
}
