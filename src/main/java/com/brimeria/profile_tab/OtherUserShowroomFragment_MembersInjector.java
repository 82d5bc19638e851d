/*
 * Gives an OtherUserShowroomFragment its database field and its event field, each taken from its
 * own Dagger Provider. create wraps both providers. injectMembers resolves them at injection time
 * and writes the results through two static setters that reach the fragment's package-visible
 * fields directly.
 */
package com.brimeria.profile_tab;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserShowroomFragment_MembersInjector implements MembersInjector<OtherUserShowroomFragment> {
  private final Provider<MintShowDB> mintshowDbProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public OtherUserShowroomFragment_MembersInjector(Provider<MintShowDB> mintshowDbProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.mintshowDbProvider = mintshowDbProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<OtherUserShowroomFragment> create(
      Provider<MintShowDB> mintshowDbProvider, Provider<MixPanelEvents> eventProvider) {
    return new OtherUserShowroomFragment_MembersInjector(mintshowDbProvider, eventProvider);
  }

  @Override
  public void injectMembers(OtherUserShowroomFragment instance) {
    // The two fields are filled one after the other. Each get() may return a shared or a new
    // object, depending on how the provider is scoped.
    injectMintshowDb(instance, mintshowDbProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  /**
   * Static and public, so a single field can be set without the provider when a value is already
   * available.
   */
  public static void injectMintshowDb(OtherUserShowroomFragment instance, MintShowDB mintshowDb) {
    instance.mintshowDb = mintshowDb;
  }

  public static void injectEvent(OtherUserShowroomFragment instance, MixPanelEvents event) {
    instance.event = event;
  }
}
