/*
 * Gives a Mint_showroom_ContactEmail_share its two dependencies, a MintShowDB in mMintShowDB and a
 * MixPanelEvents in event, each taken from its own Dagger provider. create keeps both providers.
 * injectMembers asks each provider for a value in turn and sends each value to its own static
 * setter.
 */
package com.brimeria.invite_and_share.Contacts_Share;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mint_showroom_ContactEmail_share_MembersInjector implements MembersInjector<Mint_showroom_ContactEmail_share> {
  private final Provider<MintShowDB> mMintShowDBProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public Mint_showroom_ContactEmail_share_MembersInjector(
      Provider<MintShowDB> mMintShowDBProvider, Provider<MixPanelEvents> eventProvider) {
    this.mMintShowDBProvider = mMintShowDBProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Mint_showroom_ContactEmail_share> create(
      Provider<MintShowDB> mMintShowDBProvider, Provider<MixPanelEvents> eventProvider) {
    return new Mint_showroom_ContactEmail_share_MembersInjector(mMintShowDBProvider, eventProvider);
  }

  @Override
  public void injectMembers(Mint_showroom_ContactEmail_share instance) {
    // The database field is written before the event provider is asked for a value, so an
    // exception from that second lookup leaves only mMintShowDB set.
    injectMMintShowDB(instance, mMintShowDBProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMMintShowDB(Mint_showroom_ContactEmail_share instance,
      MintShowDB mMintShowDB) {
    instance.mMintShowDB = mMintShowDB;
  }

  public static void injectEvent(Mint_showroom_ContactEmail_share instance, MixPanelEvents event) {
    instance.event = event;
  }
}
