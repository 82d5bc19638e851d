/*
 * Supplies a LogedInUserProfileDetail with its database and its event-logging object, each from
 * its own Dagger Provider. injectMembers pulls one value from each provider and hands them to two
 * static setters. Each setter writes a package-visible field directly.
 */
package com.brimeria.profile_tab;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogedInUserProfileDetail_MembersInjector implements MembersInjector<LogedInUserProfileDetail> {
  private final Provider<MintShowDB> myshowDBProvider;

  private final Provider<MixPanelEvents> eventsProvider;

  public LogedInUserProfileDetail_MembersInjector(Provider<MintShowDB> myshowDBProvider,
      Provider<MixPanelEvents> eventsProvider) {
    this.myshowDBProvider = myshowDBProvider;
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<LogedInUserProfileDetail> create(
      Provider<MintShowDB> myshowDBProvider, Provider<MixPanelEvents> eventsProvider) {
    return new LogedInUserProfileDetail_MembersInjector(myshowDBProvider, eventsProvider);
  }

  @Override
  public void injectMembers(LogedInUserProfileDetail instance) {
    // The database is set before the events object. Each get() call may return a fresh or a shared
    // instance, depending on the provider's scope.
    injectMyshowDB(instance, myshowDBProvider.get());
    injectEvents(instance, eventsProvider.get());
  }

  /**
   * Static so that one field can be set on its own with an existing value, without going through a
   * Provider.
   */
  public static void injectMyshowDB(LogedInUserProfileDetail instance, MintShowDB myshowDB) {
    instance.myshowDB = myshowDB;
  }

  public static void injectEvents(LogedInUserProfileDetail instance, MixPanelEvents events) {
    instance.events = events;
  }
}
