/*
 * Implements Dagger's MembersInjector for DoubleColumnMintsList, filling a MintShowDB field and a
 * MixPanelEvents field from two providers. The static create builds the injector. The static
 * injectMyshowDB and injectMixPanelEvents methods assign one field each, so a caller can set
 * either field without a provider.
 */
package com.brimeria.mints;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleColumnMintsList_MembersInjector implements MembersInjector<DoubleColumnMintsList> {
  private final Provider<MintShowDB> myshowDBProvider;

  private final Provider<MixPanelEvents> mixPanelEventsProvider;

  public DoubleColumnMintsList_MembersInjector(Provider<MintShowDB> myshowDBProvider,
      Provider<MixPanelEvents> mixPanelEventsProvider) {
    this.myshowDBProvider = myshowDBProvider;
    this.mixPanelEventsProvider = mixPanelEventsProvider;
  }

  public static MembersInjector<DoubleColumnMintsList> create(Provider<MintShowDB> myshowDBProvider,
      Provider<MixPanelEvents> mixPanelEventsProvider) {
    return new DoubleColumnMintsList_MembersInjector(myshowDBProvider, mixPanelEventsProvider);
  }

  @Override
  public void injectMembers(DoubleColumnMintsList instance) {
    // The database field is set first, then the event tracker. Each provider's get() is called
    // once per injection, and whether it returns a shared or a new instance depends on that
    // provider's binding.
    injectMyshowDB(instance, myshowDBProvider.get());
    injectMixPanelEvents(instance, mixPanelEventsProvider.get());
  }

  public static void injectMyshowDB(DoubleColumnMintsList instance, MintShowDB myshowDB) {
    // A plain field assignment, so myshowDB must be visible from this package.
    instance.myshowDB = myshowDB;
  }

  public static void injectMixPanelEvents(DoubleColumnMintsList instance,
      MixPanelEvents mixPanelEvents) {
    instance.mixPanelEvents = mixPanelEvents;
  }
}
