/*
 * Supplies a LogedInUserProfileMints with a database handle and a MixPanelEvents object from two
 * Dagger Providers. create stores both providers in a new injector. injectMembers then fetches one
 * value from each and assigns it through static setters that write the target's package-visible
 * fields.
 */
package com.brimeria.profile_tab;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogedInUserProfileMints_MembersInjector implements MembersInjector<LogedInUserProfileMints> {
  private final Provider<MintShowDB> myshowDBProvider;

  private final Provider<MixPanelEvents> mixPanelEventsProvider;

  public LogedInUserProfileMints_MembersInjector(Provider<MintShowDB> myshowDBProvider,
      Provider<MixPanelEvents> mixPanelEventsProvider) {
    this.myshowDBProvider = myshowDBProvider;
    this.mixPanelEventsProvider = mixPanelEventsProvider;
  }

  public static MembersInjector<LogedInUserProfileMints> create(
      Provider<MintShowDB> myshowDBProvider, Provider<MixPanelEvents> mixPanelEventsProvider) {
    return new LogedInUserProfileMints_MembersInjector(myshowDBProvider, mixPanelEventsProvider);
  }

  @Override
  public void injectMembers(LogedInUserProfileMints instance) {
    // The two assignments are independent. If a provider's get() throws, the fields after it stay
    // unset.
    injectMyshowDB(instance, myshowDBProvider.get());
    injectMixPanelEvents(instance, mixPanelEventsProvider.get());
  }

  /**
   * Can also be called directly to set a single field from a value already in hand, with no
   * provider involved.
   */
  public static void injectMyshowDB(LogedInUserProfileMints instance, MintShowDB myshowDB) {
    instance.myshowDB = myshowDB;
  }

  public static void injectMixPanelEvents(LogedInUserProfileMints instance,
      MixPanelEvents mixPanelEvents) {
    instance.mixPanelEvents = mixPanelEvents;
  }
}
