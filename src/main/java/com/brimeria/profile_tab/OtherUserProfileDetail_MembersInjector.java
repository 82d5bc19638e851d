/*
 * Fills an OtherUserProfileDetail with a MintShowDB and a MixPanelEvents object drawn from two
 * Dagger Providers. The injector keeps only the providers. Values are fetched when injectMembers
 * runs and are written by static setters into the target's package-visible fields.
 */
package com.brimeria.profile_tab;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserProfileDetail_MembersInjector implements MembersInjector<OtherUserProfileDetail> {
  private final Provider<MintShowDB> myshowDBProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public OtherUserProfileDetail_MembersInjector(Provider<MintShowDB> myshowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.myshowDBProvider = myshowDBProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<OtherUserProfileDetail> create(
      Provider<MintShowDB> myshowDBProvider, Provider<MixPanelEvents> eventProvider) {
    return new OtherUserProfileDetail_MembersInjector(myshowDBProvider, eventProvider);
  }

  @Override
  public void injectMembers(OtherUserProfileDetail instance) {
    // The database is assigned first, then the event object. Each value comes from a fresh get()
    // call on its provider.
    injectMyshowDB(instance, myshowDBProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMyshowDB(OtherUserProfileDetail instance, MintShowDB myshowDB) {
    instance.myshowDB = myshowDB;
  }

  /**
   * Static, so a caller holding an instance can set the event field alone without building an
   * injector.
   */
  public static void injectEvent(OtherUserProfileDetail instance, MixPanelEvents event) {
    instance.event = event;
  }
}
