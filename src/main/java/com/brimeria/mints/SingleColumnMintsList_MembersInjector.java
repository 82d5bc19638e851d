/*
 * Implements Dagger's MembersInjector for SingleColumnMintsList, filling two MintShowDB fields and
 * one MixPanelEvents field. A single provider supplies both myshowDB and mintShowDB. Because
 * injectMembers calls its get() twice, whether the two fields hold one object depends on how that
 * provider is bound.
 */
package com.brimeria.mints;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleColumnMintsList_MembersInjector implements MembersInjector<SingleColumnMintsList> {
  /**
   * A single provider feeds both database fields.
   */
  private final Provider<MintShowDB> mintShowDBAndMyshowDBProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public SingleColumnMintsList_MembersInjector(
      Provider<MintShowDB> mintShowDBAndMyshowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.mintShowDBAndMyshowDBProvider = mintShowDBAndMyshowDBProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<SingleColumnMintsList> create(
      Provider<MintShowDB> mintShowDBAndMyshowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    return new SingleColumnMintsList_MembersInjector(mintShowDBAndMyshowDBProvider, eventProvider);
  }

  @Override
  public void injectMembers(SingleColumnMintsList instance) {
    injectMyshowDB(instance, mintShowDBAndMyshowDBProvider.get());
    injectEvent(instance, eventProvider.get());
    // This is the second get() on the same provider, made after the event field is set. An
    // unscoped binding can hand back a different MintShowDB than the one myshowDB received.
    injectMintShowDB(instance, mintShowDBAndMyshowDBProvider.get());
  }

  public static void injectMyshowDB(SingleColumnMintsList instance, MintShowDB myshowDB) {
    instance.myshowDB = myshowDB;
  }

  public static void injectEvent(SingleColumnMintsList instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMintShowDB(SingleColumnMintsList instance, MintShowDB mintShowDB) {
    // A plain field assignment, so mintShowDB must be visible from this package.
    instance.mintShowDB = mintShowDB;
  }
}
