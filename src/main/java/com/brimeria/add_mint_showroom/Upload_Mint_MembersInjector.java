/*
 * Fills the three injected fields of an Upload_Mint object (its database, utility and event
 * helpers) from Dagger providers. The constructor, or create, stores the providers. injectMembers
 * then calls get on each provider and passes the result to a static setter that writes the field
 * directly. Because of that direct write, those fields must be reachable from this package.
 */
package com.brimeria.add_mint_showroom;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Upload_Mint_MembersInjector implements MembersInjector<Upload_Mint> {
  private final Provider<MintShowDB> mMintShowDBProvider;

  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public Upload_Mint_MembersInjector(
      Provider<MintShowDB> mMintShowDBProvider,
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.mMintShowDBProvider = mMintShowDBProvider;
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Upload_Mint> create(
      Provider<MintShowDB> mMintShowDBProvider,
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider) {
    return new Upload_Mint_MembersInjector(mMintShowDBProvider, myUtilsProvider, eventProvider);
  }

  @Override
  public void injectMembers(Upload_Mint instance) {
    // Each call asks every provider anew, so whether two Upload_Mint objects get the same helper
    // depends on how that provider is scoped.
    injectMMintShowDB(instance, mMintShowDBProvider.get());
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMMintShowDB(Upload_Mint instance, MintShowDB mMintShowDB) {
    instance.mMintShowDB = mMintShowDB;
  }

  public static void injectMyUtils(Upload_Mint instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectEvent(Upload_Mint instance, MixPanelEvents event) {
    instance.event = event;
  }
}
